/*
 * Shows a paged feed of Content items in a RecyclerView and acts as the view for
 * FeedListPresenter, which calls back through the FeedListView methods to add or remove items,
 * toggle loading, refresh and empty states, and report errors. Row clicks from FeedAdapter either
 * go back to the presenter (like, dislike) or open the item's link in a custom tab or a share
 * chooser. Scrolling near the end asks the presenter for the next page. The custom tabs helper is
 * built in onViewCreated, bound in onStart and unbound in onStop.
 */
package com.zentetor.keyboard.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zentetor.keyboard.R;
import com.zentetor.keyboard.app.BaseFragment;
import com.zentetor.keyboard.app.dependencyinjection.components.FragmentComponent;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.ui.activity.CustomTabActivityHelper;
import com.zentetor.keyboard.ui.activity.WebviewFallback;
import com.zentetor.keyboard.ui.adapter.FeedAdapter;
import com.zentetor.keyboard.ui.adapter.FeedItemAnimator;
import com.zentetor.keyboard.ui.custom.recycler.EndlessScrollListener;
import com.zentetor.keyboard.ui.presenter.FeedListPresenter;
import com.zentetor.keyboard.ui.view.EmptyPlaceholder;
import com.zentetor.keyboard.ui.view.FeedListView;
import com.zentetor.keyboard.utils.Analytics;
import com.zentetor.keyboard.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedFragment extends BaseFragment implements FeedListView, FeedAdapter.OnFeedItemClickListener,
        CustomTabActivityHelper.ConnectionCallback{

    private static final String TAG = "AG_FEED_FRAGMENT";
    private FeedAdapter feedAdapter;
    private EndlessScrollListener scrollListener;
    /**
     * Created in onViewCreated, which runs before onStart, so it is set by the time the service is
     * bound.
     */
    private CustomTabActivityHelper customTabActivityHelper;

    @BindView(R.id.empty)
    EmptyPlaceholder emptyView;

    @BindView(R.id.fragment_feed_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_feed_progress)
    ProgressBar progressBar;

    @BindView(R.id.fragment_feed_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    Preferences preferences;

    @Inject
    FeedListPresenter feedListPresenter;

    /**
     * Pull-to-refresh only asks the presenter to reload; the spinner keeps turning until the
     * presenter calls hideRefersh.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            feedListPresenter.refresh();
        }
    };

    /**
     * Bundle key for the first completely visible row, saved in onSaveInstanceState and read back
     * in onViewCreated.
     */
    private static final String SCROLL_POSITION = "position";
    private static final String ADVIEW_TYPE     = "ADVIEW";

    /**
     * Builds a placeholder item with only a fixed _id of "0" and the ADVIEW type set;
     * onContentAdded puts it at index 1 of each non-empty batch.
     */
    private Content getAdViewContent(){
        Content content = new Content();
        content._id     = "0";
        content.type    = ADVIEW_TYPE;
        return content;
    }

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_feed, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        customTabActivityHelper = new CustomTabActivityHelper();
        // The helper and its callback must exist before onStart binds the service.
        customTabActivityHelper.setConnectionCallback(this);

        //initialize empty list placeholder
        emptyView.populateInfo(EmptyPlaceholder.EMPTY_TYPE_FEED_LIST);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        initializeListView();

        // The view has to be attached before onViewCreate and initialize, because the presenter
        // calls back into this fragment.
        feedListPresenter.setView (this);
        feedListPresenter.onViewCreate();

        // On first creation the presenter loads at once; on a restore the saved position is
        // scrolled to here, and loading starts in onViewStateRestored, which runs after
        // onViewCreated.
        if (savedInstanceState == null) feedListPresenter.initialize();
        else {
            int lastSeenPosition = savedInstanceState.getInt(SCROLL_POSITION);
            scrollTo(lastSeenPosition, 0);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
             feedListPresenter.initialize();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible, and that value is
        // what gets saved.
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        outState.putInt(SCROLL_POSITION, lastPosition);
    }

    @Override
    protected void setupComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    private void initializeListView () {
        //initialize layout manager for recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Asks the layout manager to lay out 300 extra pixels beyond the visible area, so
                // rows are ready before they scroll in.
                return 300;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        //initialize recyclerview adapter
        feedAdapter = new FeedAdapter(getActivity(), getAPIUserId());
        feedAdapter.setOnFeedItemClickListener(this);
        recyclerView.setAdapter(feedAdapter);
        recyclerView.setItemAnimator(new FeedItemAnimator());

        // When the listener asks for a new page, the last item in the adapter is passed to the
        // presenter as the point to continue from.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                //a new page is requrested
                //get the last item in the list
                Content content = feedAdapter.getItem(feedAdapter.getItemCount() - 1);
                feedListPresenter.loadMore(content);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }
    
    private String getAPIUserId() {
        // Null is the default when no user id is stored; the like and dislike handlers treat null
        // as not logged in.
        return  preferences.getDefaultPreferences().getString(Preferences.KEY_USER_ID, null);
    }

    @Override
    public void showLoading() {
        try {
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception ex){
        }
    }

    @Override
    public void hideLoading() {
        try {
            progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {}
    }

    @Override
    public void hideRefersh() {
        // The bound views become null after unbinding, so this and the similar checks below avoid
        // a crash on late presenter callbacks.
        if (swipeRefreshLayout != null)swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void scrollTo(int position, int offset) {
        try {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        } catch(Exception exception){ }
    }

    @Override
    public void onContentAdded(List<Content> contentList, boolean newSubmition) {
        // A null or empty batch changes nothing here; the empty state is shown only through
        // onEmptyResult.
        if (contentList != null && contentList.size() > 0){
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.VISIBLE);

            // Changes the caller's list. For a one-item batch, index 1 is the end, so the ad
            // placeholder is appended.
            contentList.add(1, getAdViewContent());
            // For a batch of newer items, it keeps only the items before the one that is already
            // at the top of the adapter. For example, the batch [C, ad, B, A] with B at the top
            // becomes [C, ad].
            if(newSubmition){
                Content firstContent = null;
                if (feedAdapter.getItemCount() >  0) firstContent = feedAdapter.getItem(0);
                if (firstContent != null){
                    List<Content> newContent = new ArrayList<>();
                    for (Content content : contentList){
                        // Ids are compared as strings; zero means they are equal.
                        if (content._id.compareTo(firstContent._id) ==  0){
                            break;
                        }
                        newContent.add(content);
                    }
                    contentList = newContent;
                }
            }
            feedAdapter.addItems(contentList, newSubmition);
        }
    }

    @Override
    public void onContentAdded(Content content){
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.VISIBLE);

        feedAdapter.addItem(content);
    }

    @Override
    public void onContentRemoveLast() {
        // With three items in the adapter this removes index 2; an empty adapter gives index -1.
        int index = feedAdapter.getItemCount()  - 1;
        feedAdapter.removeItem(index);
    }

    @Override
    public void onError(String message) {
        try {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        } catch (Exception ex){}
    }

    @Override
    public void onEmptyResult() {
        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLikeClick(View view, int position) {
        Content content = feedAdapter.getItem(position);

        // Liking requires a stored user id; otherwise a login toast is shown and the presenter is
        // not called.
        if(getAPIUserId() == null){
            Toast.makeText(getActivity(), R.string.require_login, Toast.LENGTH_LONG).show();
            return;
        }

        feedListPresenter.likeContent(content);
    }

    @Override
    public void onDisLikeClick(View view, int position) {
        Content content = feedAdapter.getItem(position);

        // Same login check as for likes.
        if(getAPIUserId() == null){
            Toast.makeText(getActivity(), R.string.require_login, Toast.LENGTH_LONG).show();
            return;
        }
        feedListPresenter.dislikeContent(content);
    }

    @Override
    public void onCommentsClick(View view, int position) {

    }

    @Override
    public void onContentClick(View view, int position) {
        Content content = feedAdapter.getItem(position);

        Uri uri = Uri.parse(content.link);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        builder.setSecondaryToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setShowTitle(true);
        // Opens the item's link in a custom tab styled with the app colors, with WebviewFallback
        // passed as the fallback handler.
        CustomTabActivityHelper.openCustomTab(getActivity(),
                builder.build(), uri, new WebviewFallback());

        //ADD ANALYTICS EVENT
        Bundle params = new Bundle();
        params.putString("id", content._id);
        params.putString("link", content.link);
        // Requires content.publisher to be set, or this line throws before the event is logged.
        params.putString("publisher_id", content.publisher._id);
        Analytics.logEvent(Analytics.FEED_VIEW, params);
    }

    @Override
    public void onShareClick(View view, int position) {
        Content content = feedAdapter.getItem(position);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.name);
        intent.putExtra(Intent.EXTRA_TEXT,
                (content.shareLink != null? content.shareLink : content.link));
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_with)));
    }

    @Override
    public void onCustomTabsConnected() {

    }

    @Override
    public void onCustomTabsDisconnected() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Bind to the Custom Tabs Service.
        customTabActivityHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        customTabActivityHelper.unbindCustomTabsService(getActivity());
    }
}
