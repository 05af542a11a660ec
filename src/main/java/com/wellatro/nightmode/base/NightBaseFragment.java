package com.wellatro.nightmode.base;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments. Theme switches reach their views through the hosting
 * {@link NightBaseActivity} or {@link NightAppCompatActivity}, which re-theme the whole window.
 */
public class NightBaseFragment extends Fragment {
}
