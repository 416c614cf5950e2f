// Replacement of the ImagePicker library (com.lcw.library.imagepicker) for this build.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system picker, copies the picked items into the cache folder and returns their paths
 * (after the still-existing paths handed in) to the caller under ImagePicker.EXTRA_SELECT_IMAGES.
 * Needs a manifest entry.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(picker.showImage || !picker.showVideo ? "image/*" : "video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.maxCount > 1);
        startActivityForResult(Intent.createChooser(intent, picker.title), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        ArrayList<String> paths = new ArrayList<>();
        for (String path : picker.imagePaths) {
            if (new File(path).isFile()) {
                paths.add(path);
            }
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Extra picks past maxCount are dropped after the fact, as the system picker has no limit;
        // the ImagePicker library's grid blocks them while choosing.
        for (int i = 0; i < uris.size() && paths.size() < picker.maxCount; i++) {
            String path = copyToCache(uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        finish();
    }

    /**
     * Each pick is copied into the cache and the copy's path returned, whereas the ImagePicker
     * library returns the picked file's own storage path.
     */
    private String copyToCache(Uri uri, int index) {
        File dir = new File(getCacheDir(), "image_picker");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + extension(uri));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private String extension(Uri uri) {
        String ext = null;
        try {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        } catch (Exception e) {
            // no type known for it
        }
        return ext == null ? "jpg" : ext;
    }

}
