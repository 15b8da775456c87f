/*
 * Merges PlayerEventListener, MetadataSource and Seekable into one type that declares no members
 * of its own.
 */
package app.media.pipeline;

import player.PlayerEventListener;

import source.MetadataSource;

import seek.Seekable;

public interface MediaPipelineComponent extends PlayerEventListener, MetadataSource, Seekable {}
