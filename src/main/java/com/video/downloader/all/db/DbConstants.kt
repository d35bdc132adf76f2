/*
 * Singleton object in the db package that declares no members.
 */
package com.video.downloader.all.db

object DbConstants
