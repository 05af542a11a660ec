/*
 * Pages a list of strings in a ViewPager, turning each string into a Banner through SkinFactory
 * and showing its image and title in an inflated layout. Each page view is added to the container
 * on instantiateItem and removed on destroyItem.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;
import com.wellatro.news.data.Banner;

public class BannerPagerAdapter extends PagerAdapter {

	@NonNull
	public final List<String> items;

	public BannerPagerAdapter(@NonNull final List<String> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		// instantiateItem returns the page layout itself as the key object, so identity comparison
		// is enough to match a view to its page.
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// Inflated with attachToRoot false, because the layout is added to the container by hand
		// with addView further down.
		View layout = LayoutInflater.from(container.getContext()).inflate(2131560125, container, false);
		YdNetworkImageView image = (YdNetworkImageView) layout.findViewById(R.id.image);
		TextView text = (YdTextView) layout.findViewById(R.id.txt);
		// The Banner is rebuilt from the string each time a page is created. The adapter keeps no
		// parsed copy.
		Banner item = SkinFactory.create(items.get(position));
		image.load(item.getImageUrl()).placeholderRes(0).setRounded(true).build();
		text.setText(item.getTitle());
		image.setPlaceholderVisible(0);
		container.addView(layout);
		return layout;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// The object is the layout returned by instantiateItem, so the cast to View always holds
		// here.
		container.removeView((View) object);
	}
}
