// Stand-in for Fragmentation's SupportActivity: an AppCompat activity that loads a root fragment.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        if (getSupportFragmentManager().findFragmentById(containerId) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                    .commitNow();
        }
    }
}
