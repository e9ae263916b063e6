/*
 * Part of the flutter_boost stand-in (see com.idlefish.flutterboost.FlutterBoost): a fragment that
 * shows one Flutter page, as a placeholder naming the page (getInitialRoute) and its arguments.
 */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain Fragment with a placeholder view, whereas flutter_boost's fragment hosts a FlutterView
 * on the cached engine.
 */
public class FlutterBoostFragment extends Fragment {

    /** The Flutter page the fragment shows: the builder's url. */
    public String getInitialRoute() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(FlutterPagePlaceholder.EXTRA_URL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        Map<?, ?> params = args == null ? null : (Map<?, ?>) args.getSerializable(FlutterPagePlaceholder.EXTRA_URL_PARAMS);
        return FlutterPagePlaceholder.create(requireContext(), getInitialRoute(), params);
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;

        private String url;

        private HashMap<String, Object> urlParams;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            this.urlParams = params == null ? null : new HashMap<>(params);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(FlutterPagePlaceholder.EXTRA_URL, url);
                args.putSerializable(FlutterPagePlaceholder.EXTRA_URL_PARAMS, urlParams);
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't create " + fragmentClass.getName(), e);
            }
        }
    }
}
