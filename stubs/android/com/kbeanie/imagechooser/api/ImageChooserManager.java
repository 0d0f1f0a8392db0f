// Stand-in for the imagechooser library's ImageChooserManager. choose() asks another app for an
// image: type 291 picks one from the gallery (ACTION_GET_CONTENT image/*), type 294 takes a photo
// (ACTION_IMAGE_CAPTURE into a file in the app's external, else internal, cache dir). submit()
// takes the activity result, copies a picked image into the cache dir, makes a thumbnail file
// when asked, and tells the listener on the calling thread.
package com.kbeanie.imagechooser.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.kbeanie.imagechooser.exceptions.ChooserException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageChooserManager {

    private static final int TYPE_PICK_PICTURE = 291;
    private static final int TYPE_CAPTURE_PICTURE = 294;
    private static final int THUMBNAIL_SIZE = 300;

    private final Fragment mFragment;
    private final int mType;
    private final boolean mShouldCreateThumbnails;
    private ImageChooserListener mListener;
    private String mFilePath;

    public ImageChooserManager(Fragment fragment, int type, boolean shouldCreateThumbnails) {
        mFragment = fragment;
        mType = type;
        mShouldCreateThumbnails = shouldCreateThumbnails;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        mListener = listener;
    }

    /**
     * @return the file the camera writes to, or null when picking from the gallery
     */
    public String choose() throws ChooserException {
        Intent intent;
        if (mType == TYPE_PICK_PICTURE) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            mFilePath = null;
        } else if (mType == TYPE_CAPTURE_PICTURE) {
            File file = new File(getDirectory(), "capture_" + System.currentTimeMillis() + ".jpg");
            mFilePath = file.getAbsolutePath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            throw new ChooserException("Unknown chooser type " + mType);
        }
        try {
            mFragment.startActivityForResult(intent, mType);
        } catch (ActivityNotFoundException e) {
            throw new ChooserException("No app can handle " + intent.getAction());
        }
        return mFilePath;
    }

    /**
     * Restores the camera file path after the manager was rebuilt.
     */
    public void reinitialize(String path) {
        mFilePath = path;
    }

    /**
     * The listener is called on the calling thread here, unlike the library, which processes the
     * chosen image on a worker thread and calls the listener from that thread.
     */
    public void submit(int requestCode, Intent data) {
        if (mListener == null) {
            return;
        }
        try {
            File image;
            if (requestCode == TYPE_CAPTURE_PICTURE) {
                if (mFilePath == null || !new File(mFilePath).isFile()) {
                    mListener.onError("No photo was taken");
                    return;
                }
                image = new File(mFilePath);
            } else if (requestCode == TYPE_PICK_PICTURE && data != null && data.getData() != null) {
                image = copyToCache(data.getData());
            } else {
                mListener.onError("No image was chosen");
                return;
            }
            String thumbnail = null;
            if (mShouldCreateThumbnails) {
                thumbnail = createThumbnail(image);
                if (thumbnail == null) {
                    mListener.onError("The chosen file is not an image");
                    return;
                }
            }
            mListener.onImageChosen(new ChosenImage(thumbnail));
        } catch (IOException e) {
            mListener.onError(e.getMessage());
        }
    }

    private File getDirectory() {
        Context context = mFragment.getActivity();
        File directory = context.getExternalCacheDir();
        return directory != null ? directory : context.getCacheDir();
    }

    private File copyToCache(Uri uri) throws IOException {
        InputStream in = mFragment.getActivity().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        File file = new File(getDirectory(), "pick_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * Writes a JPEG no larger than THUMBNAIL_SIZE on either side beside the image.
     *
     * @return its path, or null when the file cannot be decoded
     */
    private String createThumbnail(File image) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, (float) THUMBNAIL_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File file = new File(image.getParentFile(), "thumbnail_" + image.getName());
        OutputStream out = new FileOutputStream(file);
        try {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
