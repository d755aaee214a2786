/*
 * Per-channel state holder. The status starts at PREPARE_STATUS. The sample list and the peak list
 * are handed out directly, so callers fill and drain them in place. The Path stays null until it
 * is set, and the show flag starts true.
 */
package com.torvolio.ecg.multichannel.bean;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * One channel of ChannelManager: its queued samples and peak flags, its path and whether it shows.
 */
public class ChannelEntry {
    private ChannelStatus status = ChannelStatus.PREPARE_STATUS;
    private final List<Float> ecgData = new ArrayList<>();
    private final List<Integer> peaks = new ArrayList<>();
    private Path path;
    private boolean show = true;

    public ChannelStatus getStatus() {
        return status;
    }

    public void setStatus(ChannelStatus status) {
        this.status = status;
    }

    public List<Float> getEcgData() {
        return ecgData;
    }

    public List<Integer> getPeaks() {
        return peaks;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
