/*
 * Immutable pair of a drawer row's label and its image resource id, both fixed in the constructor.
 */
package com.free.bitcoin.miner.pro.pojo;

/**
 * One row of the navigation drawer: its title and icon resource.
 */
public class DrawerItem {
    private final String name;
    private final int img;

    public DrawerItem(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
