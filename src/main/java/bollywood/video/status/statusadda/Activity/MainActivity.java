/*
 * Hosts a navigation drawer that swaps screens into content_frame. onCreate wires the toolbar,
 * drawer toggle, navigation listener and banner, then selects the videos item, but only on a fresh
 * start. Each selection builds a new DownloadFragment, MoreAppFragment or VideoFragment, replaces
 * the current fragment, checks the item, copies its title into txtAction and closes the drawer.
 */
package bollywood.video.status.statusadda.Activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import bollywood.video.status.statusadda.Fragment.DownloadFragment;
import bollywood.video.status.statusadda.Fragment.MoreAppFragment;
import bollywood.video.status.statusadda.Fragment.VideoFragment;
import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.Utils;
import bollywood.video.status.statusadda.databinding.MainActivityBinding;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the binding whose toolbar,
        // drawerLayout and navView fields are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);

        setSupportActionBar(binding.toolbar);
        // The built-in title is hidden because txtAction shows the section title, set in
        // onNavigationItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        Utils.loadBanner(binding.linearBanner, this);

        // After recreation the fragment manager restores the previous fragment itself, so
        // selecting here again would replace it with a new VideoFragment.
        if (savedInstanceState == null)
            onNavigationItemSelected(binding.navView.getMenu().findItem(R.id.nav_videos));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_downloads:
                fragment = new DownloadFragment();
                break;
            case R.id.nav_more_apps:
                fragment = new MoreAppFragment();
                break;
            // Covers nav_videos and any other item id.
            default:
                fragment = new VideoFragment();
        }
        // Choosing the same item again still builds and swaps in a fresh fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        item.setChecked(true);
        binding.txtAction.setText(item.getTitle());
        binding.drawerLayout.closeDrawers();
        return true;
    }
}
