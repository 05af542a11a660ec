/*
 * ViewPager transformer that tilts each page, which must be a ConstraintLayout3D, around its Y
 * axis in proportion to its offset from the centre.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.ui.splash.ConstraintLayout3D;

/**
 * description: viewpager 旋转配置
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        ConstraintLayout3D container = (ConstraintLayout3D) view;

        // For example, position 0.5 gives 10 and position -1 gives -20.
        container.setRotateY(20 * position);

        // Position 0, the centred page, takes the else branch.
        if (position > 0) {
            container.setIsLeftRotate(true);
        } else {
            container.setIsLeftRotate(false);
        }
    }
}
