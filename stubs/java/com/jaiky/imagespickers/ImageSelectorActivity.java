// Stand-in for the image picker library (com.jaiky.imagespickers).
// The picker screen, built in code: a title bar (back, title, confirm) over a three-column grid of
// the device's pictures (the MediaStore's images and the files under the public Pictures folder,
// newest first), with a camera cell first when the config asks for it. Tapping a picture ticks or
// unticks it, up to the configured maximum (with single choice a new tick replaces the old one).
// Confirm returns RESULT_OK with the ticked paths as the String ArrayList extra "select_result";
// with single choice and crop on, the picture first goes through the system crop screen if the
// device has one. A photo taken from the camera cell is saved in the Pictures folder and ticked
// (with single choice it is returned at once).
package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ImageSelectorActivity extends Activity {

    static final String EXTRA_CONFIG = "image_config";
    private static final String EXTRA_RESULT = "select_result";
    private static final String STATE_SELECTED = "selected";
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final String STATE_CROP_FILE = "crop_file";
    private static final String STATE_CROP_SOURCE = "crop_source";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;

    private ImageConfig config;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private GridAdapter gridAdapter;
    private TextView submitView;
    private TextView emptyView;
    private File cameraFile;
    private File cropFile;
    private String cropSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ImageConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            ArrayList<String> kept = savedInstanceState.getStringArrayList(STATE_SELECTED);
            if (kept != null) {
                selected.addAll(kept);
            }
            String camera = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = camera != null ? new File(camera) : null;
            String crop = savedInstanceState.getString(STATE_CROP_FILE);
            cropFile = crop != null ? new File(crop) : null;
            cropSource = savedInstanceState.getString(STATE_CROP_SOURCE);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(config.steepToolBarColor);
        }
        setContentView(buildContent());
        images.addAll(loadImages());
        refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED, selected);
        outState.putString(STATE_CAMERA_FILE, cameraFile != null ? cameraFile.getPath() : null);
        outState.putString(STATE_CROP_FILE, cropFile != null ? cropFile.getPath() : null);
        outState.putString(STATE_CROP_SOURCE, cropSource);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(config.titleBgColor);
        titleBar.setPadding(dp(12), 0, dp(12), 0);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(config.titleTextColor);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setPadding(0, dp(8), dp(12), dp(8));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        titleBar.addView(back);

        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(config.titleTextColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        submitView = new TextView(this);
        submitView.setTextColor(config.titleSubmitTextColor);
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submitView.setPadding(dp(12), dp(8), 0, dp(8));
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        titleBar.addView(submitView);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        FrameLayout body = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridAdapter = new GridAdapter();
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (config.showCamera && position == 0) {
                    takePhoto();
                } else {
                    toggle(images.get(position - (config.showCamera ? 1 : 0)));
                }
            }
        });
        body.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(this);
        emptyView.setText("没有图片");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        body.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void refresh() {
        gridAdapter.notifyDataSetChanged();
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        submitView.setEnabled(!selected.isEmpty());
        submitView.setAlpha(selected.isEmpty() ? 0.5f : 1f);
        submitView.setText(config.multiSelect ? "完成(" + selected.size() + "/" + config.maxSize + ")" : "完成");
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (!config.multiSelect) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= config.maxSize) {
            Toast.makeText(this, "最多只能选择" + config.maxSize + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        refresh();
    }

    private void submit() {
        if (selected.isEmpty()) {
            return;
        }
        if (!config.multiSelect && config.crop) {
            startCrop(selected.get(0));
        } else {
            finishWith(selected);
        }
    }

    private void finishWith(List<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(paths));
        setResult(RESULT_OK, data);
        finish();
    }

    private static File picturesDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** The MediaStore's images and the picture files under the Pictures folder, newest first. */
    private List<String> loadImages() {
        Set<String> paths = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (SecurityException e) {
            // Without storage permission only the folder scan below is left.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        collectPictures(picturesDir(), paths, 4);
        List<String> list = new ArrayList<>(paths);
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                long ta = new File(a).lastModified();
                long tb = new File(b).lastModified();
                return ta == tb ? a.compareTo(b) : (ta > tb ? -1 : 1);
            }
        });
        return list;
    }

    private static void collectPictures(File dir, Set<String> out, int depth) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth > 0 && !file.getName().startsWith(".")) {
                    collectPictures(file, out, depth - 1);
                }
            } else if (isPicture(file) && file.length() > 0) {
                out.add(file.getPath());
            }
        }
    }

    private static boolean isPicture(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp");
    }

    private File newPictureFile(String prefix) {
        File dir = picturesDir();
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        cameraFile = newPictureFile("IMG_");
        try {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            // A file Uri may be refused (strict mode); the camera then hands back a small bitmap.
            intent.removeExtra(MediaStore.EXTRA_OUTPUT);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    private void startCrop(String path) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        if (intent.resolveActivity(getPackageManager()) == null) {
            finishWith(Collections.singletonList(path));
            return;
        }
        cropSource = path;
        cropFile = newPictureFile("CROP_");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (RuntimeException e) {
            finishWith(Collections.singletonList(path));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            onPhotoTaken(resultCode, data);
        } else if (requestCode == REQUEST_CROP) {
            // A cancelled crop leaves the picker open; a crop that wrote nothing returns the original.
            if (resultCode == RESULT_OK) {
                boolean cropped = cropFile != null && cropFile.length() > 0;
                finishWith(Collections.singletonList(cropped ? cropFile.getPath() : cropSource));
            }
        }
    }

    private void onPhotoTaken(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || cameraFile == null) {
            return;
        }
        if (cameraFile.length() == 0 && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            try (OutputStream out = new FileOutputStream(cameraFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (cameraFile.length() == 0) {
            return;
        }
        String path = cameraFile.getPath();
        MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        if (!images.contains(path)) {
            images.add(0, path);
        }
        if (!config.multiSelect) {
            selected.clear();
            selected.add(path);
            submit();
            return;
        }
        if (!selected.contains(path)) {
            toggle(path);
        } else {
            refresh();
        }
    }

    /** A grid cell as tall as it is wide. */
    private static class SquareCell extends FrameLayout {
        SquareCell(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (config.showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return config.showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return config.showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    SquareCell cell = new SquareCell(ImageSelectorActivity.this);
                    cell.setBackgroundColor(0xFF444444);
                    TextView camera = new TextView(ImageSelectorActivity.this);
                    camera.setText("拍照");
                    camera.setTextColor(Color.WHITE);
                    camera.setGravity(Gravity.CENTER);
                    cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    convertView = cell;
                }
                return convertView;
            }
            SquareCell cell = (SquareCell) convertView;
            if (cell == null) {
                cell = new SquareCell(ImageSelectorActivity.this);
                ImageView image = new ImageView(ImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFF222222);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                CheckBox check = new CheckBox(ImageSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = (String) getItem(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            CheckBox check = (CheckBox) cell.getChildAt(1);
            // The path is kept on the cell: the loader (Glide) may use the ImageView's own tag.
            if (!path.equals(cell.getTag())) {
                cell.setTag(path);
                image.setImageDrawable(null);
                if (config.imageLoader != null) {
                    config.imageLoader.displayImage(ImageSelectorActivity.this, path, image);
                }
            }
            check.setChecked(selected.contains(path));
            return cell;
        }
    }
}
