/*
 * Holds a CaptionsView together with the URL of its captions, both final and fixed at
 * construction.
 */
package com.normerex.hd.video.player.playerTool.subtitle;

import java.net.URL;

import callback.StartCardClickListener;

public final class CaptionsSource implements StartCardClickListener {
  public final CaptionsView captionsView;
  public final URL url;

  public CaptionsSource(CaptionsView captionsView, URL url) {
    this.captionsView = captionsView;
    this.url = url;
  }
}
