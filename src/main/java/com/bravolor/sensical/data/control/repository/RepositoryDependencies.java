package com.bravolor.sensical.data.control.repository;

import app.config.AssetsConfig;
import app.config.AppConfig;
import app.config.PagedEntries;
import app.config.Tile;

import app.remoteconfig.CachedConfig;

/**
 * Plain holder; every field starts null until the code that builds it assigns it.
 */
public final class RepositoryDependencies {
    public AppConfig cacheSource;
    public AssetsConfig apiSource;
    public CachedConfig storage;
    public PagedEntries<Tile> pagingSource;
    /** The ids, size and offset that pagingSource was loaded for. */
    public Object pagingKey;
}
