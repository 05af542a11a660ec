/*
 * Screen that lists places the user can attach to a post, opening with a "do not show location"
 * choice and ending with one status row. onCreate records the previously chosen id and calls
 * checkAndRequestPermission. The list itself is built only when a permission success or failure
 * callback first arrives, and later callbacks just refresh it. The adapter reads mLocationInfoList
 * and the mFailed and mLoadFinished flags to pick each row's type. Tapping a place row returns
 * that place as a Parcelable result and finishes.
 */
package com.wellatro.news.ugcvideo;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ChooseLocationActivity extends HipuBaseAppCompatActivity {
    public static final String EXTRA_LOCATION_INFO = "locationInfo";
    public static final String EXTRA_LOCATION_ID = "locationId";
    /**
     * Request code that ties the permission callbacks below to this screen's location request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 4006;

    private RecyclerView mRecyclerView;
    private boolean mLoadFinished;
    private int mPageNum = 1;
    private final List<LocationInfo> mLocationInfoList = new ArrayList<>();
    /**
     * Added by init as the first entry of the list.
     */
    private final LocationInfo mDoNotShowLocation = new LocationInfo("", 0, 0, "", ResourceUtil.getString(R.string.do_not_show_location), "");
    /**
     * Set on every stop so that onResume can check permission again when the user comes back, for
     * example from system settings.
     */
    private boolean mRequestPermissionOnResume;
    private boolean mFailed;
    private boolean mPermissionDeniedPermanently;
    /**
     * Never null after onCreate, because a missing extra becomes an empty string.
     */
    private String mPreviousLocationId;
    private boolean isSearching;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        setToolbarTitleText(getString(R.string.choose_location));
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mPreviousLocationId = getIntent().getStringExtra(EXTRA_LOCATION_ID);
        // Normalising to empty means that, when no id was passed, the checkmark goes to any row
        // whose id is empty.
        if (TextUtils.isEmpty(mPreviousLocationId)) {
            mPreviousLocationId = "";
        }

        checkAndRequestPermission();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setAdapter(new ChooseLocationAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChooseLocationActivity.this));
    }

    private void init() {
        mLocationInfoList.add(mDoNotShowLocation);
    }

    private void locateAndSearch() {
    }

    /**
     * Shows every location followed by one extra footer row, and the footer's position always
     * equals the list size.
     */
    public class ChooseLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ChooseLocationAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // The footer type follows a priority: failed (2) beats finished (3), which beats
            // loading (1). With only the opt-out entry, position 0 is that entry and position 1 is
            // the footer.
            if (position == mLocationInfoList.size()) {
                if (mFailed) {
                    return 2;
                }
                if (mLoadFinished) {
                    return 3;
                }
                return 1;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 2 leaves the text blank here; onBindViewHolder fills it in because its wording
            // depends on the permission state.
            if (viewType == 0) {
                return new LocationInfoViewHolder(LayoutInflater.from(ChooseLocationActivity.this).inflate(R.layout.layout_location_info_list_item, parent, false));
            } else {
                TextView textView = new TextView(ChooseLocationActivity.this);
                textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                int verticalPadding = DensityUtil.dp2px(19);
                textView.setPadding(0, verticalPadding, 0, verticalPadding);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(ChooseLocationActivity.this, R.color.text4));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                if (viewType == 1) {
                    textView.setText(getString(R.string.locating));
                } else if (viewType == 3) {
                    textView.setText(getString(R.string.location_load_finished));
                }
                return new LoadingInfoViewHolder(textView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof LocationInfoViewHolder) {
                final LocationInfoViewHolder locationInfoViewHolder = (LocationInfoViewHolder) holder;

                LocationInfo locationInfo = mLocationInfoList.get(position);
                // Rows with an empty id use the dimmer text6 colour.
                if (TextUtils.isEmpty(locationInfo.getId())) {
                    locationInfoViewHolder.mTitleTextView.setTextColor(ContextCompat.getColor(ChooseLocationActivity.this, R.color.text6));
                } else {
                    locationInfoViewHolder.mTitleTextView.setTextColor(ContextCompat.getColor(ChooseLocationActivity.this, R.color.text1));
                }
                locationInfoViewHolder.mTitleTextView.setText(locationInfo.getLocationName());
                if (TextUtils.isEmpty(locationInfo.getAddress())) {
                    locationInfoViewHolder.mSnippetTextView.setVisibility(View.GONE);
                } else {
                    locationInfoViewHolder.mSnippetTextView.setText(locationInfo.getAddress());
                    locationInfoViewHolder.mSnippetTextView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(mPreviousLocationId, locationInfo.getId())) {
                    locationInfoViewHolder.mCheckedImageView.setVisibility(View.VISIBLE);
                } else {
                    locationInfoViewHolder.mCheckedImageView.setVisibility(View.GONE);
                }

                locationInfoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position at click time instead of capturing the bind position,
                        // and ignores clicks while the row has no adapter position, for example
                        // during removal.
                        int adapterPosition = locationInfoViewHolder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_LOCATION_INFO, (Parcelable) mLocationInfoList.get(adapterPosition));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            } else {
                // The loading footer is bound when it scrolls into view, and binding it calls
                // locateAndSearch.
                if (getItemViewType(position) == 1) {
                    locateAndSearch();
                } else if (getItemViewType(position) == 2) {
                    final TextView lackPermissionTextView = (TextView) holder.itemView;
                    // After a permanent denial, tapping opens the app's permission settings;
                    // otherwise tapping asks for permission again.
                    if (mPermissionDeniedPermanently) {
                        lackPermissionTextView.setText(getString(R.string.go_to_setting_and_give_location_permission));
                        lackPermissionTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PermissionUtil.jumpPermissionPage();
                            }
                        });
                    } else {
                        lackPermissionTextView.setText(getString(R.string.lack_permission_tips));
                        lackPermissionTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkAndRequestPermission();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // One more than the list for the footer, so the count is never below one.
            return mLocationInfoList.size() + 1;
        }
    }

    public static class LocationInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitleTextView;
        public TextView mSnippetTextView;
        public ImageView mCheckedImageView;

        public LocationInfoViewHolder(View view) {
            super(view);

            mTitleTextView = view.findViewById(R.id.title_text_view);
            mSnippetTextView = view.findViewById(R.id.snippet_text_view);
            mCheckedImageView = view.findViewById(R.id.checked_image_view);
        }
    }

    public static class LoadingInfoViewHolder extends RecyclerView.ViewHolder {
        public LoadingInfoViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Clears both failure flags. The first call builds the view and adds the opt-out entry, with a
     * null mRecyclerView marking the screen as not yet set up.
     */
    @PermissionSuccess(requestCode = REQUEST_LOCATION_PERMISSION)
    public void onRequestLocationPermissionSuccess() {
        mFailed = false;
        mPermissionDeniedPermanently = false;
        if (mRecyclerView == null) {
            initView();
            init();
        } else {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @PermissionFail(requestCode = REQUEST_LOCATION_PERMISSION)
    public void onRequestLocationPermissionFail() {
        // Marks the failure so that the footer shows the permission tip, and builds the view on
        // first use just as the success path does.
        mFailed = true;
        mPermissionDeniedPermanently = false;
        if (mRecyclerView == null) {
            initView();
            init();
        } else {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mRequestPermissionOnResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a permanent denial triggers the check, and the flag is consumed so that it runs at
        // most once per stop.
        if (mRequestPermissionOnResume) {
            if (mPermissionDeniedPermanently) {
                mRequestPermissionOnResume = false;
                checkAndRequestPermission();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkAndRequestPermission() {
    }
}
