package androidx.viewpager2.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A FragmentStateAdapter whose pages may be kept out of saved state: without it, each adapter
 * gets item ids of its own, so fragments restored from an earlier instance are dropped rather
 * than reused.
 */
public abstract class MyFragmentStateAdapter extends FragmentStateAdapter {

    private static final AtomicLong sGeneration = new AtomicLong();

    private long mIdOffset;

    public MyFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public MyFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setCanSaveState(boolean canSaveState) {
        mIdOffset = canSaveState ? 0 : sGeneration.incrementAndGet() << 32;
    }

    @Override
    public long getItemId(int position) {
        return mIdOffset + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemId >= mIdOffset && itemId < mIdOffset + getItemCount();
    }
}
