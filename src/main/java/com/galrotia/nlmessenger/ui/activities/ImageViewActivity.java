package com.galrotia.nlmessenger.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrotia.nlmessenger.R;

/**
 * Shows one image, loaded by its URL.
 */
public class ImageViewActivity extends NlBaseActivity {

    private static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ImageView imageView = findViewById(R.id.activity_image_view_image);
        Glide.with(this)
                .load(getIntent().getStringExtra(EXTRA_IMAGE_URL))
                .placeholder(R.drawable.image_placeholder)
                .into(imageView);
    }
}
