// Stand-in for Facebook's Profile: the logged-in person's public profile (never set here).
package com.facebook;

public class Profile {
}
