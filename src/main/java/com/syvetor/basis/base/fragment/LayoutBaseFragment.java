package com.syvetor.basis.base.fragment;

/** A page fragment built from a layout; T is the data the page shows. */
public class LayoutBaseFragment<T> extends BaseFragment {
}
