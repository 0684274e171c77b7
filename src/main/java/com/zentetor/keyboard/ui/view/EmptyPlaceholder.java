/*
 * A compound widget that inflates a title-and-detail layout into itself and fills both text views
 * with a pair of string resources chosen by an integer type. Both constructors run the same
 * inflation, so the widget works whether it is created in code or from XML. Callers pass one of
 * the EMPTY_TYPE constants to populateInfo.
 */
package com.zentetor.keyboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetor.keyboard.R;

public class EmptyPlaceholder extends LinearLayout {

    private TextView viewTitle;
    private TextView viewDetail;

    /**
     * Keys for populateInfo. Each value selects one title and detail string pair.
     */
    public static final int EMPTY_TYPE_CHAT_LIST = 0;
    public static final int EMPTY_TYPE_CONTACT = 1;
    public static final int EMPTY_TYPE_CONFRENCE = 2;
    public static final int EMPTY_TYPE_FEED_LIST = 3;
    public static final int EMPTY_TYPE_FEED_COMMENT = 4;

    public EmptyPlaceholder(Context context) {
        super(context);
        initializeViews(context);
    }

    public EmptyPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // which lets findViewById below find the two text views.
        inflater.inflate(R.layout.layout_empty_placeholder, this);

        viewTitle = findViewById(R.id.empty_title);
        viewDetail = findViewById(R.id.empty_detail);
    }

    
    /**
     * Relies on initializeViews having bound both text views. For example,
     * populateInfo(EMPTY_TYPE_FEED_LIST), value 3, sets the feed list title and detail. A value
     * outside 0 to 4 matches no case and leaves the current text untouched.
     */
    public void populateInfo(int emptyType){
        switch (emptyType){
            case EMPTY_TYPE_CHAT_LIST:
                viewTitle.setText(getResources().getString(R.string.empty_chat_list_title));
                viewDetail.setText(getResources().getString(R.string.empty_chat_list_detail));
                break;
            case EMPTY_TYPE_CONTACT:
                viewTitle.setText(getResources().getString(R.string.empty_contact_title));
                viewDetail.setText(getResources().getString(R.string.empty_contact_detail));
                break;
            case EMPTY_TYPE_CONFRENCE:
                viewTitle.setText(getResources().getString(R.string.empty_confrence_title));
                viewDetail.setText(getResources().getString(R.string.empty_confrence_detail));
                break;
            case EMPTY_TYPE_FEED_LIST:
                viewTitle.setText(getResources().getString(R.string.empty_feed_list_title));
                viewDetail.setText(getResources().getString(R.string.empty_feed_list_detail));
                break;
            case EMPTY_TYPE_FEED_COMMENT:
                viewTitle.setText(getResources().getString(R.string.empty_comment_list_title));
                viewDetail.setText(getResources().getString(R.string.empty_comment_list_detail));
                break;
        }
    }
}
