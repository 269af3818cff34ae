package cn.zenmedor.edr_s.widget;

/**
 * Told when the user asks to upload a work from the class share-works dialog.
 */
public interface ShareWorkListener {
    void onUploadWorks();
}
