/*
 * Lets a list adapter report that the bottom was reached at a position; VideoFragment uses it to
 * load its next page.
 */
package bollywood.video.status.statusadda;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
