/*
 * Keeps per-channel ECG samples, peak markers, display flags, status and drawing paths, grouped
 * into instances held in a static cache keyed by tag. Callers get an instance with
 * getInstance(tag), append samples through the addEcgData overloads, read them back per channel,
 * and drop the instance with reset using the same tag. Any method that takes a channel number
 * creates an empty ChannelEntry on first use, so reads also add channels to those counted by the
 * size and channel queries. getChannel maps a chart grid row and column to a channel number.
 */
package com.torvolio.ecg.multichannel;

import android.graphics.Path;

import com.torvolio.ecg.multichannel.bean.ChannelEntry;
import com.torvolio.ecg.multichannel.bean.ChannelStatus;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChannelManager {
    /**
     * Maps a tag to its manager; an instance stays here until reset removes it by tag.
     */
    private static Map<String, ChannelManager> mCache = new HashMap<>();

    private ChannelManager() {
    }

    /**
     * The first request for a tag creates the manager, and later calls with the same tag return
     * that same instance.
     */
    public static ChannelManager getInstance(String tag) {
        if (mCache.get(tag) == null) {
            mCache.put(tag, new ChannelManager());
        }
        return mCache.get(tag);
    }

    /**
     * Maps a channel number to its entry; entries are added lazily by getChannelEntry.
     */
    private Map<Integer, ChannelEntry> multiChannelData = new HashMap<>();

    private ChannelEntry getChannelEntry(int channel) {
        // Channel -1 only logs a warning, and an entry for -1 is still created.
        if (channel == -1) {
            Logger.w("test====");
        }
        if (multiChannelData==null)return null;
        if (multiChannelData.get(channel) == null) {
            multiChannelData.put(channel, new ChannelEntry());
        }
        return multiChannelData.get(channel);
    }

    public ChannelStatus getChannelStatus(int channel) {
        return getChannelEntry(channel).getStatus();
    }

    public void updateChannelStatus(int channel, ChannelStatus value) {
        getChannelEntry(channel).setStatus(value);
    }

    public void addEcgData(int channel, float data) {
        addEcgData(channel, data, 0);
    }

    /**
     * One 0 peak is added per sample so the peaks list grows by the same count; for example, 5
     * samples add five 0 peaks.
     */
    public void addEcgData(int channel, List<Float> data) {
        int count = data.size();
        List<Integer> peaks = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            peaks.add(0);
        }
        addEcgData(channel, data, peaks);
    }

    /**
     * Appends one sample and its peak together, which keeps the two lists of a channel the same
     * length when they are filled only through these methods.
     */
    public void addEcgData(int channel, float data, int peak) {
        List<Float> ecgData = getChannelEntry(channel).getEcgData();
        List<Integer> peaks = getChannelEntry(channel).getPeaks();
        ecgData.add(data);
        peaks.add(peak);
    }

    public void addEcgData(int channel, List<Float> ecgData, List<Integer> peaks) {
        Logger.d("MultiEcgView ChannelManager ---->addEcgData init ChannelEntry chanel:" + channel);
        List<Float> temp = getChannelEntry(channel).getEcgData();
        List<Integer> tempPeaks = getChannelEntry(channel).getPeaks();
        // Samples and peaks go into separate lists, so callers must pass lists of equal size to
        // keep them aligned.
        temp.addAll(new ArrayList<>(ecgData));
        tempPeaks.addAll(new ArrayList<>(peaks));
    }

    /**
     * Returns the smallest sample count among all channels; sizes 250, 240 and 260 give 240. It
     * returns -1 when no channel exists and 0 when the map is null.
     */
    public int getEcgSize() {
        if (multiChannelData==null)return 0;
        int count = -1;
        Iterator<Integer> it = multiChannelData.keySet().iterator();
        while (it.hasNext()) {
            int channel = it.next();
            int size = getChannelEntry(channel).getEcgData().size();
            if (count == -1 || count > size) {
                count = size;
            }
        }
        return count;
    }

    /**
     * True when every channel holds the same number of samples or when no channel exists; the
     * first channel read sets the reference count. Entries are read straight from the map, so no
     * entry is created here.
     */
    protected boolean isEcgSizeAvailable() {
        if (multiChannelData==null)return false;
        int count = -1;
        Iterator<Integer> it = multiChannelData.keySet().iterator();
        while (it.hasNext()) {
            int channel = it.next();
            int size = multiChannelData.get(channel).getEcgData().size();
            if (count == -1) {
                count = size;
            }
            Logger.w("count:", count, ",size:", size);
            if (count != size) {
                return false;
            }
        }
        return true;
    }

    /**
     * The Path is created lazily and kept in the entry, so repeated calls for a channel return the
     * same Path until cleanPath runs.
     */
    public Path getPath(int channel) {
        ChannelEntry entry = getChannelEntry(channel);
        if (entry.getPath() == null) {
            entry.setPath(new Path());
        }
        return entry.getPath();
    }

    public void setChannelIsShow(int channel, boolean value) {
        getChannelEntry(channel).setShow(value);
    }

    public boolean isChannelShow(int channel) {
        return getChannelEntry(channel).isShow();
    }

    /**
     * Sets every channel's path to null so the next getPath builds a fresh one; samples and peaks
     * are untouched.
     */
    public void cleanPath() {
        Iterator<Integer> it = multiChannelData.keySet().iterator();
        while (it.hasNext()) {
            int channel = it.next();
            multiChannelData.get(channel).setPath(null);
        }
    }

    /**
     * A channel with no path adds null, which the set holds only once.
     */
    public Set<Path> getAllPath() {
        Set<Path> paths = new HashSet<>();
        Iterator<Integer> it = multiChannelData.keySet().iterator();
        while (it.hasNext()) {
            int channel = it.next();
            paths.add(multiChannelData.get(channel).getPath());
        }
        return paths;
    }

    public List<Float> getEcgData(int channel) {
        return getChannelEntry(channel).getEcgData();
    }

    public List<Integer> getPeaks(int channel) {
        return getChannelEntry(channel).getPeaks();
    }

    /**
     * Uses whichever entry the HashMap iterator gives first, not necessarily the lowest channel;
     * it returns 0 when there are no channels.
     */
    public int getChannelEcgDataSize() {
        if (multiChannelData == null || multiChannelData.size() == 0) {
            return 0;
        } else {
            Iterator<ChannelEntry> it = multiChannelData.values().iterator();
            return it.next().getEcgData().size();
        }
    }

    /**
     * The channels are copied into a new set, so changes by the caller do not touch the map's
     * keys.
     */
    public Set<Integer> getAllChannel() {
        Set<Integer> paths = new HashSet<>();
        Iterator<Integer> it = multiChannelData.keySet().iterator();
        while (it.hasNext()) {
            int channel = it.next();
            paths.add(channel);
        }
        return paths;
    }

    /**
     * Clears this instance's data and removes the cache entry for the given tag; with the tag used
     * in getInstance, the next getInstance(tag) builds a new manager.
     */
    public void reset(String tag) {
        if (multiChannelData != null) {
            multiChannelData.clear();
        }
        mCache.remove(tag);
    }

    /**
     * For a multi-channel card, rows 0 to 5 map column 1 to 2*row+2 and any other column to
     * 2*row+1, so row 2 gives 6 in column 1 and 5 in column 0. Otherwise rows 1 to 11 give row+1.
     * Row 0 and any unmatched row fall through to 1.
     */
    public int getChannel(int row, int column, boolean isMultiCard) {
        if (isMultiCard) {
            boolean isGTEIV = column == 1;
            if (row == 0) {
                return isGTEIV ? 2 : 1;
            } else if (row == 1) {
                return isGTEIV ? 4 : 3;
            } else if (row == 2) {
                return isGTEIV ? 6 : 5;
            } else if (row == 3) {
                return isGTEIV ? 8 : 7;
            } else if (row == 4) {
                return isGTEIV ? 10 : 9;
            } else if (row == 5) {
                return isGTEIV ? 12 : 11;
            }
        } else {
            switch (row) {
                case 1:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 4:
                    return 5;
                case 5:
                    return 6;
                case 6:
                    return 7;
                case 7:
                    return 8;
                case 8:
                    return 9;
                case 9:
                    return 10;
                case 10:
                    return 11;
                case 11:
                    return 12;
            }
        }
        return 1;
    }

}
