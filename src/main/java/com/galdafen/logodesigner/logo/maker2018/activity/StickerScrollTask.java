package com.galdafen.logodesigner.logo.maker2018.activity;

class StickerScrollTask implements Runnable {

    final PosterActivity poster;

    StickerScrollTask(PosterActivity poster1) {
        poster = poster1;
    }

    @Override
    public void run() {

        poster.stickerScrollView(poster.currentView);
    }
}
