/*
 * Receives a load result code with its payload, plus a separate signal when an asset is stored
 * compressed.
 */
package app.profile;

public interface LoadCallback {

    void onResult(int code, Object payload);

    void onCompressedAsset();
}
