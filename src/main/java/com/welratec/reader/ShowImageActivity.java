package com.welratec.reader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welratec.reader.util.BitmapHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ShowImageActivity extends BaseActivity {
    private ImageView showImage;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.showimage_activity);
        loadData();
    }

    private void loadData() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        showImage = (ImageView) findViewById(R.id.show_image);
        String imgsrc = bundle.getString("imgsrc");
        this.setShowBitMap(imgsrc);

        LinearLayout showLayout = (LinearLayout) this.findViewById(R.id.show_view);
        // Alpha 204 of 255 leaves the overlay background about 80% opaque.
        showLayout.getBackground().setAlpha(204);
        showLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ShowImageActivity.this.setResult(RESULT_OK);
                ShowImageActivity.this.finish();
            }
        });
    }

    public void setShowBitMap(String url) {
        if (url == null || "".equals(url)) {
            showImage.setImageResource(R.drawable.magazine_detailed_image);
            return;
        }

        // The prefix is stripped to get a plain filesystem path; a missing file is caught and
        // leaves the image view unchanged.
        if (url.startsWith("file://")) {
            File file = new File(url.replace("file://", ""));
            FileInputStream input = null;
            try {

                input = new FileInputStream(file);
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                showImage.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
            }

            return;
        }

        // Any other string is handed to BitmapHttpClient together with the view it should fill.
        BitmapHttpClient.image(this, showImage, url, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
