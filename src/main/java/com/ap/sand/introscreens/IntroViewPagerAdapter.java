/*
 * PagerAdapter that turns each ScreenItem into a page. The pager asks for a count, calls
 * instantiateItem to inflate layout_screen and bind the item's title, description and image, then
 * uses isViewFromObject and destroyItem to match pages to the views it holds.
 */
package com.ap.sand.introscreens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ap.sand.R;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {

    public Context context;
    public List<ScreenItem> screenItems;

    public IntroViewPagerAdapter(Context context, List<ScreenItem> screenItems) {
        this.context = context;
        this.screenItems = screenItems;
    }

    @Override
    public int getCount() {
        return screenItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent and then added to the container explicitly. The
        // item at the given position supplies the page's content.
        View view = layoutInflater.inflate(R.layout.layout_screen, null);
        ImageView imgSlide = view.findViewById(R.id.intro_img);
        TextView title = view.findViewById(R.id.intro_title);
        TextView description = view.findViewById(R.id.intro_description);


        title.setText(screenItems.get(position).getTitle());
        description.setText(screenItems.get(position).getDescription());
        imgSlide.setImageResource(screenItems.get(position).getScreenImg());

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
