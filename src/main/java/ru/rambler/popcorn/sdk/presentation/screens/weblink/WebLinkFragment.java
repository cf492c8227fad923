/*
 * newInstance puts the title and link in the arguments, and onCreateView reads them back under the
 * same keys. It then sets the title on the host activity and returns a WebView loading the link as
 * the fragment's whole view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.weblink;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows a web page and sets its title as the activity's.
 */
public class WebLinkFragment extends Fragment {

    public static WebLinkFragment newInstance(String title, String link) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        WebLinkFragment fragment = new WebLinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on newInstance having been used; a fragment created without arguments fails here
        // on the null bundle.
        getActivity().setTitle(getArguments().getString("title"));
        WebView webView = new WebView(getActivity());
        webView.loadUrl(getArguments().getString("link"));
        return webView;
    }
}
