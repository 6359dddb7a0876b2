/*
 * Lists the user's earning history from the Earning_history collection, paged by timestamp.
 * onCreateView sets up the list and requests the first page, whose result fills items and is
 * recorded in lastDocuments. The scroll listener appends a null progress row and, 500 ms later,
 * requests the page after the last recorded document. That page's listener removes the row and
 * either appends and re-sorts the page or sets reachedEnd when it is empty. The shared loading and
 * reachedEnd flags keep at most one later page request in flight.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the user's earning history, newest first, and fetches it a page at a time as the list is
 * scrolled to its end.
 */
public final class EarningHistoryFragment extends ReferralRewardFragment {

    private FragmentRedeemHistoryBinding binding;
    /**
     * Shared with the scroll listener, which reads the laid-out range from it.
     */
    LinearLayoutManager layoutManager;
    Adapter adapter;

    /**
     * The adapter's backing list: history entries newest first, possibly followed by one null
     * entry while a later page loads.
     */
    ArrayList<EarnHistoryItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        // The redeem-history layout is reused here, and its title text is replaced for this screen
        // below.
        binding = BindingUtil.inflate(inflater, R.layout.fragment_redeem_history, parent);
        binding.backButton.setOnClickListener(new BackClickListener(this));
        binding.titleText.setText("Transaction");
        binding.bottomAdView.loadAd(new AdRequest.Builder().build());

        layoutManager = new LinearLayoutManager(getActivity());
        binding.redeemHistoryList.setLayoutManager(layoutManager);
        adapter = new Adapter();
        binding.redeemHistoryList.setAdapter(adapter);
        binding.redeemHistoryList.addOnScrollListener(new ScrollListener(this));
        // Requests the first page; the list stays empty until it arrives.
        loadHistory(true);

        return binding.getRoot();
    }


    final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // a null entry stands for the loading row at the end of the list
        @Override
        public int getItemViewType(int position) {
            return items.get(position) == null ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 is a history entry, and any other type is the progress row.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.redeem_history_adapter, parent, false);
                return new ItemViewHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progress, parent, false);
            return new ProgressViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Progress rows have nothing to bind.
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                EarnHistoryItem item = items.get(position);
                // The amount goes through the inherited preciseFormat. The timestamp text is shown
                // as stored, without formatting.
                viewHolder.binding.moneyText.setText(preciseFormat.format(item.getAmount()));
                viewHolder.binding.descriptionText.setText(item.getTimestamp());
                viewHolder.binding.titleText.setText(item.getTitle());
                // The status line is always hidden in this list.
                viewHolder.binding.statusText.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the null progress entry as well, so it appears as a row.
            return items.size();
        }

        final class ProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressViewHolder(View view) {
                super(view);
            }
        }

        final class ItemViewHolder extends RecyclerView.ViewHolder {
            RedeemHistoryItemBinding binding;

            public ItemViewHolder(View view) {
                super(view);
                // bind reads the row root's layout tag and returns the matching item binding, or
                // reuses one already stored on the view.
                binding = BindingUtil.bind(view);
            }
        }
    }

    /**
     * The scroll listener fills these three values at each check and is the only code that reads
     * them.
     */
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItemPosition;
    /**
     * The last page returned; its final document is the cursor for the next request.
     */
    List<DocumentSnapshot> lastDocuments = new ArrayList<>();

    /**
     * True while a later page is pending. The scroll listener sets it, and the success and failure
     * listeners clear it.
     */
    boolean loading = false;
    /**
     * Set once a later page comes back empty and never cleared, so paging stops for the life of
     * this fragment instance.
     */
    boolean reachedEnd = false;

    final void loadHistory(boolean isFirstTime) {

        // Without a connection nothing is requested, and the dialog and flags stay as they are.
        if (NetworkUtil.isConnected(getActivity())) {
            // The first load goes through HistoryLoadListener. Later pages go through
            // MoreHistoryLoadListener, which also removes the progress row.
            if (isFirstTime) {
                // Only the first page uses the dialog; later pages show the progress row in the
                // list.
                if (loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.show();

                // The query orders by timestampMills descending, so each page comes back newest
                // first and the next page holds older entries.
                database.collection("Earning_history").document(userId)
                        .collection("history").orderBy("timestampMills", Query.Direction.DESCENDING).limit().get()
                        .addOnSuccessListener(new HistoryLoadListener(this))
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // A failed first load hides the dialog and clears the loading
                                // flag.
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                loading = false;
                            }
                        });
            } else {
                // The last document of the previous page is the cursor, and startAfter continues
                // from the entry just after it in the same descending order.
                DocumentSnapshot snapshot = lastDocuments.get(lastDocuments.size() - 1);
                database.collection("Earning_history").document(userId).collection("history")
                        .orderBy("timestampMills", Query.Direction.DESCENDING).startAfter(snapshot)
                        .limit().get()
                        .addOnSuccessListener(new MoreHistoryLoadListener(this))
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // Drops the progress row and clears the flag that the scroll
                                // listener set before this request.
                                items.remove(items.size() - 1);
                                adapter.notifyDataSetChanged();
                                loading = false;
                            }
                        });
            }
        }
    }

    /**
     * Adds a following page after the progress row has been removed.
     */
    static final class MoreHistoryLoadListener implements OnSuccessListener {

        final EarningHistoryFragment fragment;

        MoreHistoryLoadListener(EarningHistoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object result) {
            QueryResult queryResult = (QueryResult) result;
            if (queryResult != null) {
                // The field is replaced by the new page, so the next request continues after this
                // page.
                fragment.lastDocuments = queryResult.getDocuments();
                // drop the loading row added by the scroll listener
                fragment.items.remove(fragment.items.size() - 1);
                // An empty page marks the end, and scrolling requests no more pages after it.
                if (fragment.lastDocuments.isEmpty()) {
                    fragment.reachedEnd = true;
                    fragment.adapter.notifyDataSetChanged();
                    fragment.loading = false;
                } else {
                    // toObjects maps each document to an EarnHistoryItem. The page is appended and
                    // the whole list re-sorted, so entries stay newest first across pages.
                    fragment.items.addAll(queryResult.toObjects(EarnHistoryItem.class));
                    // The loading row must already be removed, because this comparator casts each
                    // entry and reads its timestamp, so a null entry would throw.
                    Collections.sort(fragment.items, new NewestFirstComparator(this));
                    fragment.adapter.notifyDataSetChanged();
                    fragment.loading = false;
                }
            }
        }

        /**
         * Uses the same ordering as HistoryLoadListener's comparator: the larger timestampMills
         * comes first.
         */
        static final class NewestFirstComparator implements Comparator<Object> {
            final MoreHistoryLoadListener listener;

            NewestFirstComparator(MoreHistoryLoadListener listener) {
                this.listener = listener;
            }

            @Override
            public int compare(Object o1, Object o2) {
                EarnHistoryItem first = (EarnHistoryItem) o1;
                EarnHistoryItem second = (EarnHistoryItem) o2;
                // Sorts newest first: timestamps 2000 and 1000 give -1, so 2000 comes before 1000.
                // Comparing instead of subtracting keeps the long difference from being truncated
                // to an int.
                return first.getTimestampMills() > second.getTimestampMills() ? -1
                        : (first.getTimestampMills() < second.getTimestampMills() ? 1 : 0);
            }
        }
    }

    static final class ScrollListener extends RecyclerView.OnScrollListener {

        final EarningHistoryFragment fragment;

        ScrollListener(EarningHistoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any state other than idle (0), meaning dragging or settling, checks whether more
            // rows are needed.
            if (newState > RecyclerView.SCROLL_STATE_IDLE) {
                // getChildCount counts only the rows currently laid out, which is the visible
                // count the end check below uses.
                fragment.visibleItemCount = fragment.layoutManager.getChildCount();
                fragment.totalItemCount = fragment.layoutManager.getItemCount();
                fragment.firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

                // Fires when the visible rows reach the end of the list, for example 5 visible
                // from position 15 with 20 in total gives 20 >= 20. The loading flag stops a
                // second request while one is pending, and reachedEnd stops requests once a page
                // came back empty.
                if (!fragment.loading && !fragment.reachedEnd && (fragment.visibleItemCount + fragment.firstVisibleItemPosition) >= fragment.totalItemCount) {
                    fragment.loading = true;
                    // Set loading before adding the null entry, which shows as the progress row,
                    // so that later scroll events cannot add a second one.
                    fragment.items.add(null);
                    fragment.adapter.notifyDataSetChanged();

                    // Waits 500 ms before asking for the next page, so the progress row is shown
                    // first.
                    new Handler().postDelayed(new LoadMoreRunnable(this), 500);
                }
            }
        }

        /**
         * new Handler() in the scroll callback binds to the looper of the thread that delivers
         * scroll events, so run executes on that same thread after the delay.
         */
        static final class LoadMoreRunnable implements Runnable {
            final ScrollListener listener;

            LoadMoreRunnable(ScrollListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // getActivity() is null once the fragment is detached, which can happen during the
                // 500 ms wait; then no page is requested.
                if (listener.fragment.getActivity() != null)
                    listener.fragment.loadHistory(false);
            }
        }
    }

    static final class BackClickListener implements View.OnClickListener {

        final EarningHistoryFragment fragment;

        BackClickListener(EarningHistoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Pops the top back-stack entry, returning to the screen beneath this one.
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Handles the first page and hides the loading dialog once a result arrives.
     */
    static final class HistoryLoadListener implements OnSuccessListener {

        final EarningHistoryFragment fragment;

        HistoryLoadListener(EarningHistoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object result) {
            QueryResult queryResult = (QueryResult) result;
            if (queryResult != null) {
                if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
                    fragment.loadingDialog.dismiss();

                // The first page sets lastDocuments, so the first scroll request continues after
                // its last document.
                fragment.lastDocuments = queryResult.getDocuments();
                fragment.items.addAll(queryResult.toObjects(EarnHistoryItem.class));
                // The first page goes through the same newest-first order as later pages.
                Collections.sort(fragment.items, new NewestFirstComparator(this));
                fragment.adapter.notifyDataSetChanged();
                fragment.loading = false;
            }
        }

        /**
         * Equal timestampMills compare as 0, and Collections.sort is stable, so such entries keep
         * their fetched order.
         */
        static final class NewestFirstComparator implements Comparator<Object> {
            final HistoryLoadListener listener;

            NewestFirstComparator(HistoryLoadListener listener) {
                this.listener = listener;
            }

            @Override
            public int compare(Object o1, Object o2) {
                EarnHistoryItem first = (EarnHistoryItem) o1;
                EarnHistoryItem second = (EarnHistoryItem) o2;
                return first.getTimestampMills() > second.getTimestampMills() ? -1
                        : (first.getTimestampMills() < second.getTimestampMills() ? 1 : 0);
            }
        }
    }
}
