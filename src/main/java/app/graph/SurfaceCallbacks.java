/*
 * Forwards SurfaceHolder, TextureView and player callbacks to one owning SurfacePlayer, mostly as
 * size updates. An available TextureView surface is wrapped in a new Surface that the player is
 * given and keeps as ownedSurface. When it is destroyed, the surface is cleared and a zero size is
 * reported. Player state changes call updateState, while onIdle, onSurfaceTextureUpdated and
 * surfaceCreated do nothing.
 */
package app.graph;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, PlayerStateListener, RenderListener, IdleCallback, TrackListener, OutputListener {
    public final SurfacePlayer owner;

    public SurfaceCallbacks(SurfacePlayer player) {
        this.owner = player;
    }

    @Override
    public final void onPlayerStateChanged() {
        SurfacePlayer player = this.owner;
        int i = SurfacePlayer.INSTANCE_TAG;
        player.updateState();
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        SurfacePlayer player = this.owner;
        int i3 = SurfacePlayer.INSTANCE_TAG;
        Surface surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        // Stored apart from setSurface so the player holds the Surface this class created.
        player.ownedSurface = surface;
        player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SurfacePlayer player = this.owner;
        int i = SurfacePlayer.INSTANCE_TAG;
        player.setSurface(null);
        this.owner.onSurfaceSizeChanged(0, 0);
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, final int i, final int i2) {
        SurfacePlayer player = this.owner;
        int i3 = SurfacePlayer.INSTANCE_TAG;
        player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, final int i2, final int i3) {
        SurfacePlayer player = this.owner;
        int i4 = SurfacePlayer.INSTANCE_TAG;
        // The first int is the pixel format and is not used; only width and height are forwarded.
        player.onSurfaceSizeChanged(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfacePlayer player = this.owner;
        int i = SurfacePlayer.INSTANCE_TAG;
        // Reports a zero size only; unlike onSurfaceTextureDestroyed, it does not call setSurface.
        player.onSurfaceSizeChanged(0, 0);
    }
}
