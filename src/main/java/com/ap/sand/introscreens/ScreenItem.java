/*
 * Mutable holder for one intro page's title, description and image. IntroActivity builds the pages
 * and IntroViewPagerAdapter binds them to the views.
 */
package com.ap.sand.introscreens;

public class ScreenItem {

    public String title, description;
    /**
     * Drawable resource id passed straight to ImageView.setImageResource.
     */
    public int screenImg;

    public ScreenItem(String title, String description, int screenImg) {
        this.title = title;
        this.description = description;
        this.screenImg = screenImg;
    }

    public String getDescription() {
        return description;
    }

    public int getScreenImg() {
        return screenImg;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScreenImg(int screenImg) {
        this.screenImg = screenImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
