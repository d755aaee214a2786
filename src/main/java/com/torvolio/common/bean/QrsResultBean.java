package com.torvolio.common.bean;

import java.io.Serializable;

/**
 * QT intervals of a report in ms: QT, corrected QTc and dispersion QTd. Wire keys qt, qtc, qtd.
 */
public class QrsResultBean implements Serializable {
    private int qt;
    private int qtc;
    private int qtd;

    public int getQt() {
        return qt;
    }

    public int getQtc() {
        return qtc;
    }

    public int getQtd() {
        return qtd;
    }
}
