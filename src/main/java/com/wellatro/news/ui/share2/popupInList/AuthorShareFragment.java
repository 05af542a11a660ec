/*
 * Shows an author's profile card as a floating dialog above the share panel and, when a share
 * target is picked, saves a snapshot of that card as the image that gets shared. shareAction1
 * builds the fragment with an ImageShareDataAdapter and the profile. onViewCreated then opens the
 * nested ShareVideoPictureFragment as a child dialog, which fills the card from the profile and
 * draws a QR code from the adapter's URL. On doWhat, loadBitmap renders the child's root view to a
 * cache file. The path goes into the static str and the adapter before the parent share flow
 * continues, so the child must already have built its view.
 */
package com.wellatro.news.ui.share2.popupInList;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.R;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.data.WemediaUserInfo;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.share2.IShareDataAdapter;

/**
 * The static str above is shared by all instances: doWhat writes each new snapshot path there and
 * shareAction1 reads it as the adapter's starting image path, so it is null until a snapshot has
 * been saved in this process.
 */
public class AuthorShareFragment extends ShareFragment {

    // 名片图片保存在缓存目录后的路径
    public static String str;
    /**
     * Set in onViewCreated and read by doWhat, so doWhat relies on onViewCreated having run first.
     */
    public ShareVideoPictureFragment shareVideoPictureFragment;

    /**
     * Arguments are only attached for a non-null builder; without them, onViewCreated's
     * getArguments() call would have nothing to read.
     */
    public static AuthorShareFragment newInstance(ArgumentBuilder builder) {
        AuthorShareFragment shareFragment = new AuthorShareFragment();
        if (builder != null) {
            shareFragment.setArguments(builder.build());
        }
        return shareFragment;
    }


    /**
     * 弹窗上有二维码的分享
     */
    public static void shareAction1(Context activity, ProfileUserItem profileCard, int profileinfofans) {
        // Other context types do nothing at all, because showing the dialog needs a support
        // fragment manager.
        if (activity instanceof FragmentActivity) {
            // The starting image path is the previous snapshot held in str, or null before any;
            // doWhat replaces it before sharing. profileCard and its wemediaUserInfo must be
            // non-null, since the channel is read here.
            AuthorShareFragment shareFragment = newInstance(new AuthorShareFragment.ArgumentBuilder()
                    .shareDataAdapter(new ImageShareDataAdapter("名片分享", AuthorShareFragment.str, profileCard.wemediaUserInfo.getWeMediaChannel()))
                    .scenario(13)
                    .profileinfo(profileCard)
                    .profileinfoFans(profileinfofans));
            shareFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        }

    }

    public static String loadBitmap(Context context, View view) {
        if (view == null) {
            return null;
        }
        // Both specs are UNSPECIFIED with size 0, so the view measures to its own content instead
        // of a parent's bounds, which works even for a view that is not laid out on screen. A card
        // whose content is 300x480 px measures exactly 300x480.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        // Laying out at the origin with the measured size makes the drawing cache cover the whole
        // view.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        String path = FileUtil.saveBitmap(context, context.getCacheDir().getAbsolutePath(), bitmap);
        // An empty save result becomes "", so null comes back only for a null view and "" means
        // saving failed.
        return TextUtils.isEmpty(path) ? "" : path;
    }

    /**
     * 不用结合当前网页，单纯分享一个名片。
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These keys must match the ones ArgumentBuilder writes into the arguments bundle.
        final ProfileUserItem profileInfo = (ProfileUserItem) getArguments().getSerializable("profileinfo");
        shareDataAdapter = (IShareDataAdapter) getArguments().getSerializable("shareDataAdapter");
        int profileinfofans = getArguments().getInt("profileinfofans");
        // The same adapter instance is handed on, so the child reads its QR URL from the adapter
        // that doWhat later updates.
        shareVideoPictureFragment = ShareVideoPictureFragment.newInstance(profileInfo, profileinfofans, shareDataAdapter);
        // Using the child fragment manager means the card dialog is removed when this fragment is
        // destroyed.
        shareVideoPictureFragment.show(getChildFragmentManager(), null);

    }

    @Override
    public void doWhat(int position) {
        // The snapshot is taken when a target is picked, so the file shows whatever avatar and QR
        // code are on screen at that moment. The path must be set before super.doWhat runs the
        // share; otherwise the adapter would still hold the old or null path.
        String imagePath = loadBitmap(getContext(), shareVideoPictureFragment.view);
        str = imagePath;
        if (shareDataAdapter instanceof ImageShareDataAdapter) {
            ((ImageShareDataAdapter) shareDataAdapter).setImagePath(imagePath);
        }
        super.doWhat(position);
    }

    /**
     * Card dialog whose root view doubles as the source image for the share.
     */
    public static class ShareVideoPictureFragment extends DialogFragment {
        public static final String PROFILE_CARD = "profileCard";
        /**
         * Despite its name, this key carries the share data adapter, not a path; onViewCreated
         * reads it back with the same key.
         */
        public static final String IMAGE_PATH = "imagePath";
        public static final String PROFILE_INFO_FANS = "profileinfofans";

        private ProfileUserItem mProfileCard;
        private IShareDataAdapter mAdapter;
        /**
         * Root view from onCreateView; public so the parent can render it in loadBitmap.
         */
        public View view;

        private int mProfileInfoFans;

        private YdImageView mPersonQr;
        private YdTextView mPersonVerification;
        private YdTextView mPersonReadNum;
        private YdTextView mPersonPublicNum;
        private YdTextView mPersonFllowNum;
        private ImageView mChangefengImage;
        private YdTextView mPersonFansNum;
        private View mGapLine;
        private View mLeftCircle;
        private View mRightCircle;

        private ImageView mPersonAvatarShandow;
        public YdNetworkImageView imageView;
        private ImageView mPersonAvatar;
        private YdTextView mPersonname;
        private YdImageView mVIconImageview;
        private YdImageView mYDlogo;
        private YdTextView mPersonCard;
        private YdLinearLayout mNumOfFansLineanerLayout;
        private YdLinearLayout mNumOfFllowLineanerLayout;
        private YdLinearLayout mNumOfPublicLineanerLayout;
        private YdLinearLayout mNumOfReadLineanerLayout;

        public static ShareVideoPictureFragment newInstance(ProfileUserItem profileCard, int profileinfofans, IShareDataAdapter shareDataAdapter) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PROFILE_CARD, profileCard);
            bundle.putSerializable(IMAGE_PATH, shareDataAdapter);
            bundle.putInt(PROFILE_INFO_FANS, profileinfofans);
            ShareVideoPictureFragment shareFragment = new ShareVideoPictureFragment();
            shareFragment.setArguments(bundle);
            return shareFragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.share_image, container, false);
            Dialog dialog = getDialog();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // This must come before the dialog gets its content, and DialogFragment sets the
                // content only after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // With NOT_TOUCH_MODAL, touches outside the card reach the window behind it, so
                // the share panel stays usable. Clearing the dim flag keeps that panel from being
                // darkened.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                attributes.format = PixelFormat.TRANSLUCENT;
                // 设置悬浮Dialog的界面位置
                attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // With bottom gravity, y lifts the card 327 dp above the bottom edge of the
                // screen.
                attributes.y = DensityUtil.dp2px(327f);
                window.setAttributes(attributes);
                // A transparent window background means only the card layout itself is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return view;
        }

        @CallSuper
        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final Bundle arguments = getArguments();
            // Arguments are always present here because newInstance always sets them.
            mProfileCard = (ProfileUserItem) arguments.getSerializable(PROFILE_CARD);
            mAdapter = (IShareDataAdapter) arguments.getSerializable(IMAGE_PATH);
            mProfileInfoFans = arguments.getInt(PROFILE_INFO_FANS);
            mYDlogo = view.findViewById(R.id.ydlogo);
            mVIconImageview = view.findViewById(R.id.v_icon);
            mPersonAvatar = view.findViewById(R.id.person_avatar);
            mPersonAvatarShandow = view.findViewById(R.id.person_avatar_shandow);
            mPersonname = view.findViewById(R.id.person_name);
            mGapLine = view.findViewById(R.id.line1);
            // The typeface from assets is applied only to the four count fields below.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
            mVIconImageview = view.findViewById(R.id.v_icon);
            mPersonVerification = view.findViewById(R.id.person_verification);
            mPersonFansNum = view.findViewById(R.id.fans_number);
            mNumOfFansLineanerLayout = view.findViewById(R.id.numOfFans_linearLayout);
            mPersonFllowNum = view.findViewById(R.id.fllow_number);
            mNumOfFllowLineanerLayout = view.findViewById(R.id.numOfFllow_linearLayout);
            mPersonPublicNum = view.findViewById(R.id.publish_number);
            mNumOfPublicLineanerLayout = view.findViewById(R.id.numOfPublish_linearLayout);
            mPersonReadNum = view.findViewById(R.id.read_number);
            mNumOfReadLineanerLayout = view.findViewById(R.id.numOfRead_linearLayout);
            mChangefengImage = view.findViewById(R.id.changfeng_hao);
            mPersonQr = view.findViewById(R.id.person_qr);

            mPersonFansNum.setTypeface(typeface);
            mPersonFllowNum.setTypeface(typeface);
            mPersonPublicNum.setTypeface(typeface);
            mPersonReadNum.setTypeface(typeface);

            if (mProfileCard != null && !TextUtils.isEmpty(mProfileCard.getProfile())) {
                // The profile URL and the size string are passed to the loader unchanged.
                RequestImageInfo info = RequestImageInfo.newBuilder().requestUrl(mProfileCard.getProfile()).customizedImageSize("200x200&").build();
                ImageLoaderMgr.getInstance().createImageLoader(getActivity()).withImageRequestInfo(info)
                        .withCacheImageOnly(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                        // On failure the avatar keeps whatever the layout shows by default.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                        // This assumes the loaded resource is a BitmapDrawable, then crops it to a
                        // round bitmap for the avatar. Returning false leaves the loader's default
                        // handling in place.
                        Bitmap bitmap = ((BitmapDrawable) o).getBitmap();
                        mPersonAvatar.setImageBitmap(BitmapUtils.toRoundBitmap(bitmap));
                        return false;
                    }
                });
            }

            // This runs after every view lookup, since it writes to those fields.
            showPersonCard();
        }

        private void showPersonCard() {
            if (mProfileCard != null && !TextUtils.isEmpty(mProfileCard.getNickName())) {
                mPersonname.setText(mProfileCard.getNickName());
            } else {
                mPersonname.setText("");
            }
            // Zero still shows the row; only a negative count hides it.
            if (mProfileCard != null && mProfileCard.followingCount >= 0) {
                mNumOfFllowLineanerLayout.setVisibility(View.VISIBLE);

                mPersonFllowNum.setText(MathUtils.formatNumber(mProfileCard.followingCount, false, false));
            } else {
                mNumOfFllowLineanerLayout.setVisibility(View.GONE);
            }
            // Visibility follows the profile's followerCount, but the number shown is the caller's
            // fans value. With followerCount 0 and fans 1500, the row is visible and shows the
            // formatted 1500.
            if (mProfileCard != null && mProfileCard.followerCount >= 0) {
                mPersonFansNum.setText(MathUtils.formatNumber(mProfileInfoFans, false, false));
                mNumOfFansLineanerLayout.setVisibility(View.VISIBLE);
            } else {
                mNumOfFansLineanerLayout.setVisibility(View.GONE);
            }

            // info may be null, and every check below guards against that case.
            WemediaUserInfo info = mProfileCard.wemediaUserInfo;
            if (info != null && info.plusV > 0) {
                // The icon resource is picked from the plusV level.
                mVIconImageview.setImageResource(ImageUtil.selectRoundVIconForAuthorCard(info.plusV));
                mVIconImageview.setVisibility(View.VISIBLE);
            } else {
                mVIconImageview.setVisibility(View.GONE);
            }

            if (info != null && info.hasPublishCount()) {
                mNumOfPublicLineanerLayout.setVisibility(View.VISIBLE);
                mPersonPublicNum.setText(MathUtils.formatNumber(info.postCount, true, false));
            } else {
                mNumOfPublicLineanerLayout.setVisibility(View.GONE);
            }

            if (info != null && info.hasReadCount()) {
                mNumOfReadLineanerLayout.setVisibility(View.VISIBLE);
                mPersonReadNum.setText(MathUtils.formatNumber(info.getAccountClickCount(), true, false));
            } else {
                mNumOfReadLineanerLayout.setVisibility(View.GONE);
            }

            if (info != null && !TextUtils.isEmpty(info.authentication)) {
                mPersonVerification.setText(getResources().getString(R.string.share_verification, info.authentication));
                mPersonVerification.setVisibility(View.VISIBLE);
            } else {
                mPersonVerification.setVisibility(View.GONE);
            }

            if (info != null && info.hasChangFengTag()) {
                mChangefengImage.setVisibility(View.VISIBLE);
            } else {
                mChangefengImage.setVisibility(View.GONE);
            }

            // mAdapter must be an ImageShareDataAdapter, or this cast throws.
            String url = ((ImageShareDataAdapter) mAdapter).getUrl();
            Bitmap qrCode = null;
            if (!TextUtils.isEmpty(url)) {
                try {
                    qrCode = QrUtils.encode(url, 120, 0);
                } catch (Exception e) {
                    // An encoding failure is only logged, and qrCode stays null.
                    LogUtils.printStackTrace(e);
                }
            }
            // Setting null clears the QR view, so an empty URL or a failed encode shows no code at
            // all instead of an old one.
            mPersonQr.setImageBitmap(qrCode);
        }
    }

}
