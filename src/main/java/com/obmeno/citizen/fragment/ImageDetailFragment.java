/*
 * Shows one image in a page whose URL is passed through newInstance and stored in the fragment's
 * arguments, so it is available again when the fragment is recreated. onCreateView shows the
 * spinner and starts a Picasso load into the target field. The target's callbacks put the bitmap
 * in the view and hide the spinner. onDestroyView cancels the request and drops the binding, and
 * the callbacks check the binding for null, so a result that arrives after the view is gone
 * changes nothing.
 */
package com.obmeno.citizen.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obmeno.citizen.R;
import com.obmeno.citizen.databinding.ItemShowPhotoBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * One page of ViewMultiplePhotosActivity: the image at "image_url", full screen and zoomable, with a
 * spinner until it has loaded.
 */
public class ImageDetailFragment extends Fragment {
    private static final String ARG_IMAGE_URL = "image_url";

    private ItemShowPhotoBinding binding;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemShowPhotoBinding.inflate(inflater, container, false);
        String imageUrl = getArguments() != null ? getArguments().getString(ARG_IMAGE_URL) : null;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Picasso holds a Target only weakly, so the target is a field of this fragment.
        Picasso.get().load(imageUrl).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder).into(target);
        return binding.getRoot();
    }

    private final Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (binding == null)
                return;
            binding.ivIssuePhoto.setImageBitmap(bitmap);
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            if (binding != null)
                binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    public void onDestroyView() {
        // The request is cancelled before the binding is cleared, so no callback for this view
        // runs afterwards.
        Picasso.get().cancelRequest(target);
        binding = null;
        super.onDestroyView();
    }
}
