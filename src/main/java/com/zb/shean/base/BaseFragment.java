package com.zb.shean.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the fragments inside a screen's pages.
 */
public class BaseFragment extends SupportFragment {
}
