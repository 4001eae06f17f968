package com.PeldaTro.Garden.Photoeditor.carouselui.cards;

/**
 * Per-card state of an inline carousel ad card. The ads here carry no video, so there is no
 * playback state to keep yet.
 */
public class InlineCarouselCardState {
}
