/*
 * A vertical search box inflated from view_location_search. Typed text is trimmed and sent to the
 * LocationSearchController, and the reply fills SearchedPlaceAdapter, whose list is visible only
 * while it has rows. Text written from code goes through setText, which uses mIsSettingText to
 * stop the TextWatcher from searching and also closes the list. setLocationSearchController must
 * be called before any search runs; until then, typing only hides the list. When a listener is
 * set, it hears of a picked row or a press of the clear button.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.core.Dart;

import java.util.List;

/**
 * Search box of the location pickers: typing asks the controller for places, shown in a list
 * under the box with a star that marks or unmarks each as a favorite; choosing one or clearing
 * the box is reported to the listener.
 */
public class LocationSearchView extends LinearLayout {

    public static final String TAG = "LocationSearchView";

    private EditText mSearchEditText;
    private ListView mResultListView;
    private SearchedPlaceAdapter mAdapter;

    private LocationSearchController mLocationSearchController;
    private LocationSearchViewListener mLocationSearchViewListener;

    /**
     * Set while the text is written from code, so that it does not start a search.
     */
    private boolean mIsSettingText = false;

    /**
     * Uses afterTextChanged so the search sees the whole new text; for example, typing "  mall "
     * searches for "mall".
     */
    private final TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (!mIsSettingText) {
                search(s.toString().trim());
            }
        }
    };

    public LocationSearchView(Context context) {
        super(context);
        init(context);
    }

    public LocationSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. The layout is inflated with attachToRoot true, so its
     * children become children of this view and the findViewById calls below find them.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_location_search, this, true);

        mSearchEditText = (EditText) findViewById(R.id.editText_location_search);
        mResultListView = (ListView) findViewById(R.id.listView_location_search);

        mAdapter = new SearchedPlaceAdapter(context);
        mResultListView.setAdapter(mAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds SearchedPlace items, so this assignment compiles only because
                // they are GooglePlaceHelper.Place values. setText runs first, so the field shows
                // the address and the list is closed before the listener hears of the choice.
                GooglePlaceHelper.Place place = mAdapter.getItem(position);
                setText(place);
                if (mLocationSearchViewListener != null) {
                    mLocationSearchViewListener.onSelectAutocompletePlace(place);
                }
            }
        });

        findViewById(R.id.button_location_search_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text does not start a search because setText raises
                // mIsSettingText, so setText itself closes the list.
                setText("");
                if (mLocationSearchViewListener != null) {
                    mLocationSearchViewListener.onClear();
                }
            }
        });

        mSearchEditText.addTextChangedListener(mSearchTextWatcher);
    }

    /**
     * Passes the controller the application component. This requires the app's Application to be a
     * Dart, or the cast throws ClassCastException; a null controller throws NullPointerException
     * here.
     */
    public void setLocationSearchController(LocationSearchController locationSearchController) {
        mLocationSearchController = locationSearchController;
        mLocationSearchController.setApplicationComponent(
                ((Dart) getContext().getApplicationContext()).getApplicationComponent());
    }

    public void setLocationSearchViewListener(LocationSearchViewListener locationSearchViewListener) {
        mLocationSearchViewListener = locationSearchViewListener;
    }

    public void setHint(String hint) {
        mSearchEditText.setHint(hint);
    }

    public void setText(GooglePlaceHelper.Place place) {
        setText(place.getDisplayAddress());
    }

    /**
     * Shows the text without searching and closes the suggestion list.
     */
    public void setText(String text) {
        // EditText calls the TextWatcher during setText on this same thread, so the flag must be
        // raised before the call and lowered after it; raising it later would start a search for
        // the text written from code.
        mIsSettingText = true;
        mSearchEditText.setText(text);
        mIsSettingText = false;
        hideResults();
    }

    private void search(final String query) {
        // An empty query after trimming, such as only spaces, clears the list instead of asking
        // the controller.
        if (TextUtils.isEmpty(query) || mLocationSearchController == null) {
            hideResults();
            return;
        }
        mLocationSearchController.search(query, new LocationSearchController.SearchResultListener() {
            @Override
            public void onFailed(Throwable e) {
                hideResults();
            }

            @Override
            public void onFinish(List<LocationSearchController.SearchedPlace> input) {
                // A reply for older text is dropped, so the list always matches what is typed.
                if (query.equals(mSearchEditText.getText().toString().trim())) {
                    mAdapter.clear();
                    mAdapter.addAll(input);
                    // Five places show the list and zero places hide it, so no empty box stays
                    // under the field.
                    mResultListView.setVisibility(input.isEmpty() ? GONE : VISIBLE);
                }
            }
        });
    }

    private void hideResults() {
        mAdapter.clear();
        mResultListView.setVisibility(GONE);
    }

    /**
     * Rows of the result list: the address and the favorite star.
     */
    private class SearchedPlaceAdapter extends ArrayAdapter<LocationSearchController.SearchedPlace> {

        SearchedPlaceAdapter(Context context) {
            super(context, R.layout.layout_location_search_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list passes one, so every view found below is rebound
            // for the row at this position.
            View v = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.layout_location_search_item, parent, false);
            final LocationSearchController.SearchedPlace place = getItem(position);
            ((TextView) v.findViewById(R.id.textView_location_search_address)).setText(place.getDisplayAddress());
            ImageView favoriteImageView = (ImageView) v.findViewById(R.id.imageView_location_search_favorite);
            favoriteImageView.setImageResource(place.isFavorite() ? R.drawable.ic_favorite : R.drawable.ic_unfavorite);
            // The listener is set again on each bind so it holds this row's place, not the place a
            // recycled view showed before.
            favoriteImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks the controller to set the opposite of the current flag. The star is
                    // redrawn only when the controller runs the callback, which calls
                    // notifyDataSetChanged to rebind every visible row.
                    mLocationSearchController.setFavorite(place, !place.isFavorite(), new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            return v;
        }
    }

    /**
     * Implemented by the picker screen to receive the chosen suggestion and the clear action.
     */
    public interface LocationSearchViewListener {
        void onSelectAutocompletePlace(GooglePlaceHelper.Place place);

        void onClear();
    }
}
