package com.galdafen.logodesigner.logo.maker2018.activity;

class StickerScrollRetryTask implements Runnable {

    final PosterActivity poster;

    StickerScrollRetryTask(PosterActivity poster1) {
        poster = poster1;
    }

    @Override
    public void run() {
        poster.stickerScrollView(poster.currentView);
    }
}
