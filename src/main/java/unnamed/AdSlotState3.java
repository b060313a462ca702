/*
 * Holds the mutable state of one ad slot: status flags, an id string, an int array, a title, an
 * index, a view container, a ViewCreator result and a JSON extras object. Each accessor reads or
 * writes one field inside the same elapsed-time wrapper, which prints the duration only when it is
 * above a fixed constant. The extras object is the only field with logic: markShown creates it on
 * demand and adds a boolean entry, mergeExtras adopts it or merges into it, clearExtras drops it,
 * and copy passes it on only when the cached flag is set. No method is synchronized.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotState3 {
    /**
     * Explicit false matches the Java default; isReady reports it and copy carries it across to
     * new slots.
     */
    private boolean ready = false;
    private boolean loaded;
    private String adId;
    /**
     * Held by reference: setIds, getIds and copy all pass the same array, so an element changed
     * through one holder is seen by every slot that shares it.
     */
    private int[] ids;
    /**
     * Starts null; markShown creates it on first use, mergeExtras adopts it or merges into it,
     * clearExtras sets it back to null, and copy passes it on only when cached is true.
     */
    private JSONObject extras;
    private ViewCreator result;
    private boolean clicked;
    private boolean closed;
    /**
     * Besides its getter, this flag decides in copy whether the new slot shares extras; while it
     * is false, a copy starts with null extras.
     */
    private boolean cached = false;
    private ViewGroup container;
    /**
     * Plain flag read by isPinned and carried over by copy.
     */
    private boolean pinned;
    private String title;
    /**
     * The one field copy does not transfer, so every copy starts with failed false whatever this
     * slot holds.
     */
    private boolean failed = false;
    /**
     * Stays 0 until setIndex is called; copy carries the current value.
     */
    private int index;

    /**
     * Reports the flag that also controls whether copy shares extras.
     */
    public boolean isCached() {
        long start = System.currentTimeMillis();
        boolean _ret = cached;
        long _duration = System.currentTimeMillis() - start;
        // The difference between the two currentTimeMillis calls is printed only when it is above
        // the constant; the value read before the check is returned either way, and every accessor
        // below repeats this pattern.
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String _ret = title;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * Returns the live object, not a copy, so a caller that puts keys into it changes this slot's
     * extras and those of any copy sharing them.
     */
    public JSONObject getExtras() {
        long start = System.currentTimeMillis();
        JSONObject _ret = extras;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * Creates extras on demand so the put never meets null; after clearExtras the next call starts
     * from an empty object that holds only this one entry.
     */
    public void markShown() {
        long start = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }

        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects only setFailed on this instance; a slot made by copy always reports false here.
     */
    public boolean isFailed() {
        long start = System.currentTimeMillis();
        boolean _ret = failed;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * No range check; any int, negative included, is stored and later returned unchanged by
     * getIndex.
     */
    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClicked() {
        long start = System.currentTimeMillis();
        boolean _ret = clicked;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        this.ready = ready;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long start = System.currentTimeMillis();
        String _ret = adId;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * Returns the stored ViewCreator reference, which copy also shares with new slots.
     */
    public ViewCreator getResult() {
        long start = System.currentTimeMillis();
        ViewCreator _ret = result;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean _ret = loaded;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * Accepts null; copy carries the same string into new slots.
     */
    public void setAdId(String adId) {
        long start = System.currentTimeMillis();
        this.adId = adId;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        long start = System.currentTimeMillis();
        boolean _ret = closed;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * Set it before calling copy when the new slot should share extras; changing it later does not
     * affect copies already made.
     */
    public void setCached(boolean cached) {
        long start = System.currentTimeMillis();
        this.cached = cached;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaded(boolean loaded) {
        long start = System.currentTimeMillis();
        this.loaded = loaded;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setClicked(boolean clicked) {
        long start = System.currentTimeMillis();
        this.clicked = clicked;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a shallow copy: primitives and strings are duplicated by value, while container, ids,
     * result and, when cached, extras are the same objects as in this slot. Example: with cached
     * false and extras holding one key, the copy's getExtras returns null; with cached true both
     * slots return the same JSONObject, so markShown on either one adds the key for both.
     */
    @NonNull
    public AdSlotState3 copy() {
        long start = System.currentTimeMillis();
        AdSlotState3 _ret = new AdSlotState3();
        _ret.container = this.container;
        _ret.loaded = this.loaded;
        _ret.pinned = this.pinned;
        _ret.clicked = this.clicked;
        _ret.title = this.title;
        _ret.ids = this.ids;
        _ret.index = this.index;
        _ret.result = this.result;
        _ret.ready = this.ready;
        _ret.adId = this.adId;
        _ret.closed = this.closed;
        _ret.cached = this.cached;
        // Checks this slot's cached flag, the same value just assigned to the copy, to decide
        // whether the extras reference is shared.
        if (cached) {
            _ret.extras = this.extras;
        }
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setClosed(boolean closed) {
        long start = System.currentTimeMillis();
        this.closed = closed;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIds(int[] ids) {
        long start = System.currentTimeMillis();
        this.ids = ids;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no extras yet, the argument object itself is stored, so later markShown calls write
     * into the caller's object; otherwise both objects go to ReportUtils.copyJson with the
     * incoming one first, and this slot keeps its own instance. Passing null while extras is null
     * leaves extras null.
     */
    public void mergeExtras(JSONObject extras) {
        long start = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = extras;
        } else {
            ReportUtils.copyJson(extras, this.extras);
        }
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int _ret = index;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * After this, getExtras returns null until markShown or mergeExtras sets extras again; copies
     * made earlier keep their reference to the old object.
     */
    public void clearExtras() {
        long start = System.currentTimeMillis();
        extras = null;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ViewGroup; copy passes the same view to new slots, so several slots can
     * point at one container.
     */
    public ViewGroup getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup _ret = container;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFailed(boolean failed) {
        long start = System.currentTimeMillis();
        this.failed = failed;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored array itself; writing into it changes the ids of this slot and of any
     * copy.
     */
    public int[] getIds() {
        long start = System.currentTimeMillis();
        int[] _ret = ids;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setContainer(ViewGroup container) {
        long start = System.currentTimeMillis();
        this.container = container;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean _ret = ready;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * Stored by reference and shared by copy, like the container.
     */
    public void setResult(ViewCreator result) {
        long start = System.currentTimeMillis();
        this.result = result;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPinned() {
        long start = System.currentTimeMillis();
        boolean _ret = pinned;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setPinned(boolean pinned) {
        long start = System.currentTimeMillis();
        this.pinned = pinned;
        long _duration = System.currentTimeMillis() - start;
        if (_duration > 1717729139173L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
