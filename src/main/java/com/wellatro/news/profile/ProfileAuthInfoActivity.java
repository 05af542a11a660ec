/*
 * Shows an author's certification details: the image, the name, and three service fields for
 * license, unit and category. Both launch overloads copy the same five strings, from either a
 * ProfileUserItem or a WeMediaInfoBean, into extras under fixed keys. onCreate reads those keys
 * back and fills the views.
 */
package com.wellatro.news.profile;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.WeMediaInfoBean;

/**
 * 作者认证信息
 */

public class ProfileAuthInfoActivity extends HipuBaseAppCompatActivity {
    /**
     * Returns without starting anything for a null context or a finishing activity.
     * profileUserItem and its wemediaUserInfo are read without null checks, so callers must pass
     * both.
     */
    public static void launch(Context context, ProfileUserItem profileUserItem) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The five keys must match the ones read in onCreate, or the matching view stays blank.
        Intent intent = new Intent(context, ProfileAuthInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("image", profileUserItem.getProfile());
        bundle.putString("name", profileUserItem.wemediaUserInfo.name);
        bundle.putString("serviceLicense", profileUserItem.wemediaUserInfo.serviceLicense);
        bundle.putString("serviceUnit", profileUserItem.wemediaUserInfo.serviceUnit);
        bundle.putString("serviceCategory", profileUserItem.wemediaUserInfo.serviceCategory);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Unlike the other overload, this one also returns early when the bean is null.
     */
    public static void launch(Context context, WeMediaInfoBean weMediaInfoBean) {
        if (context == null || weMediaInfoBean == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, ProfileAuthInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("image", weMediaInfoBean.getImage());
        bundle.putString("name", weMediaInfoBean.getName());
        bundle.putString("serviceLicense", weMediaInfoBean.getServiceLicense());
        bundle.putString("serviceUnit", weMediaInfoBean.getServiceUnit());
        bundle.putString("serviceCategory", weMediaInfoBean.getServiceCategory());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_auth_info);
        setToolbarTitleText("认证信息");
        setToolbarTitleSize(50);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the layout is shown with no data filled in.
        if (bundle != null) {
            String img = bundle.getString("image");
            String name = bundle.getString("name");
            String serviceLicense = bundle.getString("serviceLicense");
            String serviceUnit = bundle.getString("serviceUnit");
            String serviceCategory = bundle.getString("serviceCategory");
            // The license string is shown in the fileld_service_sub_category view, the unit in
            // fileld_service_unit and the category in fileld_service_category.
            TextView textView_desc = findViewById(R.id.fileld_service_sub_category);
            TextView textView_company = findViewById(R.id.fileld_service_unit);
            TextView textView_industry = findViewById(R.id.fileld_service_category);
            textView_desc.setText(serviceLicense);
            textView_company.setText(serviceUnit);
            textView_industry.setText(serviceCategory);
            TextView title = findViewById(R.id.title);
            title.setText(name);
            YdRoundedImageView weMediaImage = findViewById(R.id.iv_we_media_image);
            // A direct URL is decided from the image string itself by FullImageUrlHelper.
            weMediaImage
                    .withImageUrl(img)
                    .withImageSize(8)
                    .withDirectUrl(FullImageUrlHelper.isDirectUrl(img))
                    .build();
        }
    }

    /**
     * Swipe-back is disabled, so the page is left through onBack, which routes the toolbar back
     * action to onBackPressed.
     */
    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }
}
