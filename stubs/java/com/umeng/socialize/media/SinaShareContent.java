/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in and share service that no registry
 * serves. There is no share server here: signing in to a platform is granted at once and remembered in
 * the app's preferences, and a share completes with status 200, so the app's own code runs as with the SDK.
 */
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
