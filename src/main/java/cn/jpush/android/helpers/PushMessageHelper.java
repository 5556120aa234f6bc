/*
 * Turns JSON push payloads into message objects and runs them. buildMessage only fills a
 * PushRequest, which dispatchMessage later acts on; processMessage parses raw text and acts at
 * once. Action type 2 carries a URL: fetchMessage downloads it on a DownloadThread, which feeds
 * the body back into processMessage. Other handled types read a child object whose content type
 * picks DefaultMessage, NotificationMessage, RichMessage or SilentMessage; that message is then
 * parsed and processed. Most failures report status 996 through NotificationHelper, and every JSON
 * key, log prefix and pattern is read by index from the strings table filled in the static
 * initializer.
 */
package cn.jpush.android.helpers;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.data.DefaultMessage;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.PendingPush;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.data.PushRequest;
import cn.jpush.android.data.RichMessage;
import cn.jpush.android.data.SilentMessage;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.util.ViewUtils;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessageHelper { 
	/**
	 * Created as an empty LinkedList at the end of the static initializer, right after strings is
	 * assigned.
	 */
	private static Queue<PendingPush> pendingQueue;
    /**
     * Builds a PushRequest without dispatching it. A null context throws, and empty or unparsable
     * text returns null. The returned request may or may not carry its extra fields, depending on
     * the child object lookup below.
     */
    public static PushRequest buildMessage(Context context, String message,
                                           String senderTag, String receiverTag, String messageId) {
		new StringBuilder(PushMessageHelper.strings[16]).append(message); 
		Logger.debug();
        if (context == null) {
            throw new IllegalArgumentException(PushMessageHelper.strings[0]);
        } else if (TextUtils.isEmpty(message)) {
            Logger.error();
            // Empty text is reported under the fixed strings[7] entry, not under the caller's
            // messageId.
            NotificationHelper.reportStatus(PushMessageHelper.strings[7], 996, null, context);
            return null;
        } else {
            // A parse failure is reported under strings[20], because the message id can only be
            // read once the JSON has been parsed.
            JSONObject json = parseJson(context, PushMessageHelper.strings[20], message);
            if (json == null) {
                Logger.debug();
                return null;
            } else {
                // A non-empty id under strings[5] overrides the caller's messageId. Only if the
                // result is still empty is strings[6] used: caller id a with JSON id b yields b,
                // while an empty caller id with no strings[5] entry falls back to strings[6].
                String overrideId = json.optString(PushMessageHelper.strings[5], "");
                if (!StringUtils.isEmpty(overrideId)) {
                    messageId = overrideId;
                }

                if (StringUtils.isEmpty(messageId)) {
                    messageId = json.optString(PushMessageHelper.strings[6], "");
                }

                new StringBuilder(PushMessageHelper.strings[13]).append(messageId);
                Logger.debug();
                // enabled is true only when the strings[25] field is exactly 1. networkMode is
                // read from strings[14] only then, so a disabled request always carries mode 0.
                boolean enabled = json.optInt(PushMessageHelper.strings[25], 0) == 1;
                int networkMode;
                if (enabled) {
                    networkMode = json.optInt(PushMessageHelper.strings[14], 0);
                } else {
                    networkMode = 0;
                }

                PushRequest request = new PushRequest();
                request.messageId = messageId;
                request.rawJson = json;
                // actionType defaults to 3 when absent, whereas processMessage defaults to -1.
                request.actionType = json.optInt(PushMessageHelper.strings[4], 3);
                request.enabled = enabled;
                request.networkMode = networkMode;
                request.option = json.optInt(PushMessageHelper.strings[23], 0);
                request.extraKey = json.optString(PushMessageHelper.strings[22], "");
                request.extraTitle = json.optString(PushMessageHelper.strings[17], "");
                request.extraContent = json.optString(PushMessageHelper.strings[24], "");
                request.extraData = json.optString(PushMessageHelper.strings[18], "");
                request.senderTag = senderTag;
                request.receiverTag = receiverTag;
                request.content = json.optString(PushMessageHelper.strings[19], "");
                String extraKey = request.extraKey;
                // With a non-empty extraKey, the child under strings[26] supplies extraName and
                // extraValue. setExtraReady(true) is called only when that child is a JSON object;
                // if it is missing or null, the request is returned without the extra fields.
                if (!StringUtils.isEmpty(extraKey)) {
                    JSONObject extra = getChildObject(context, messageId, json, PushMessageHelper.strings[26]);
                    if (extra == null) {
                        return request;
                    }

                    request.extraName = extra.optString(PushMessageHelper.strings[15], "");
                    request.extraValue = extra.optString(PushMessageHelper.strings[21], "");
                    request.setExtraReady(true);
                    return request;
                } else {
                    return request;
                }
            }
        }
    }

    /**
     * Returns the parsed object, or null after reporting 996 under the given id when the text is
     * not valid JSON. Callers treat null as a signal to stop.
     */
    private static JSONObject parseJson(Context context, String messageId, String message) {

        JSONObject json;
        try {
            json = new JSONObject(message);
            return json;
        } catch (JSONException e) {
            Logger.exception();
            NotificationHelper.reportStatus(messageId, 996, null, context);
            json = null;
        }
        return json;
    }

    /**
     * Returns null when parent is null (reports 996), when key is empty (no report), or when the
     * value is present but not an object (reports 996). A missing or JSON-null key also returns
     * null, with no report.
     */
    public static JSONObject getChildObject(Context context, String messageId,
                                      JSONObject parent, String key) {
        JSONObject child = null;
        if (parent == null) {
            Logger.warn();
            NotificationHelper.reportStatus(messageId, 996, null, context);
            return null;
        } else if (TextUtils.isEmpty(key)) {
            Logger.warn();
            return null;
        } else {
            try {
                if (!parent.isNull(key)) {
                    child = parent.getJSONObject(key);
                }

                return child;
            } catch (JSONException e) {
                Logger.exception();
                NotificationHelper.reportStatus(messageId, 996, null, context);
                return null;
            }
        }
    }

    /**
     * Acts on a request from buildMessage, which must not be null. Type 2 fetches from a URL,
     * types 1, 3 and 4 build a PushMessage from the child object, and any other type reports 996.
     * A null context throws.
     */
    public static void dispatchMessage(Context context, PushRequest request) {
        Logger.verbose();
        if (context == null) {
            throw new IllegalArgumentException(strings[0]);
        } else {
            int actionType = request.actionType;
            JSONObject json = request.rawJson;
            String messageId = request.messageId;
            String url;
            if (actionType == 2) {
                // The URL is read from the same key, strings[3], that holds the child object for
                // the other action types, and it is trimmed before validation.
                url = json.optString(strings[3], "").trim();
                if (isValidUrl(url)) {
                    fetchMessage(context, url, messageId);
                } else {
                    new StringBuilder(strings[10])
                            .append(url);
                    Logger.debug();
                    NotificationHelper.reportStatus(messageId, 996, null,
                            context);
                }
            } else if (actionType == 1 || actionType == 3
                    || actionType == 4) {
                // Types 1, 3 and 4 share this path. A missing body is only logged here, although
                // getChildObject may already have reported 996.
                JSONObject body = getChildObject(context, messageId, json, strings[3]);
                if (body == null) {
                    Logger.debug();
                } else {
                    // contentType defaults to -1 when absent. That value falls to the default
                    // branch, which reports 996 and returns without processing.
                    int contentType = body.optInt(strings[8], -1);
                    PushMessage pushMessage;
                    switch (contentType) {
                        case 0:
                            pushMessage = new DefaultMessage();
                            break;
                        case 1:
                            pushMessage = new NotificationMessage();
                            break;
                        case 2:
                            pushMessage = new RichMessage();
                            break;
                        case 3:
                            pushMessage = new SilentMessage();
                            break;
                        default:
                            new StringBuilder(strings[9])
                                    .append(contentType);
                            Logger.warn();
                            NotificationHelper.reportStatus(messageId, 996, null, context);
                            return;
                    }
                    // Here the request's fields are copied before parse, so parse can read them.
                    // processMessage instead sets only the id and the two types, and does so after
                    // parse.
                    pushMessage.messageId = messageId;
                    pushMessage.actionType = actionType;
                    pushMessage.contentType = contentType;
                    pushMessage.source = request.source;
                    pushMessage.enabled = request.enabled;
                    pushMessage.networkMode = request.networkMode;
                    pushMessage.senderTag = request.senderTag;
                    pushMessage.content = request.content;
                    pushMessage.option = request.option;
                    // process runs only when parse returns true. A false result is just logged,
                    // with no status report.
                    boolean parsed = pushMessage.parse(context, body);
                    Logger.verbose();
                    if (parsed) {
                        pushMessage.process(context);
                        Logger.verbose();
                    } else {
                        Logger.warn();
                    }
                }
            } else {
                new StringBuilder(strings[27]).append(actionType);
                Logger.debug();
                NotificationHelper.reportStatus(messageId, 996, null, context);
            }
        }
    }

    /**
     * Entry point for raw JSON text, including bodies fetched by DownloadThread. There is no
     * caller id: the id comes only from strings[5], then strings[6]. A null context throws, and
     * empty text is logged and dropped with no status report.
     */
    public static void processMessage(Context context, String message) {
		new StringBuilder(PushMessageHelper.strings[2]).append(message); 
		Logger.verbose();
        if (context == null) {
            throw new IllegalArgumentException(PushMessageHelper.strings[0]);
        } else if (TextUtils.isEmpty(message)) {
            Logger.error();
        } else {
            JSONObject json = parseJson(context, PushMessageHelper.strings[7], message);
            if (json != null) {
                String messageId = json.optString(PushMessageHelper.strings[5], "");
                if (StringUtils.isEmpty(messageId)) {
                    messageId = json.optString(PushMessageHelper.strings[6], "");
                }

                // actionType defaults to -1 here; only values 2 and 1 lead to any further work.
                int actionType = json.optInt(PushMessageHelper.strings[4], -1);
                if (actionType == 2) {
                    String url = json.optString(PushMessageHelper.strings[3], "").trim();
                    if (isValidUrl(url)) {
                        fetchMessage(context, url, messageId);
                    } else {
                        new StringBuilder(PushMessageHelper.strings[10])
                                .append(url);
                        Logger.debug();
                        NotificationHelper.reportStatus(messageId, 996, null,
                                context);
                    }
                } else {
                    JSONObject body;
                    // Only action type 1 reads the child object. For any other value except 2,
                    // including 3 and 4, body stays null and the method ends silently.
                    if (actionType == 1) {
                        body = getChildObject(context, messageId, json, PushMessageHelper.strings[3]);
                    } else {
                        body = null;
                    }

                    if (body != null) {
                        int contentType = body.optInt(PushMessageHelper.strings[8],
                                -1);
                        PushMessage pushMessage;
                        switch (contentType) {
                            case 0:
                                pushMessage = new DefaultMessage();
                                break;
                            case 1:
                                pushMessage = new NotificationMessage();
                                break;
                            case 2:
                                pushMessage = new RichMessage();
                                break;
                            case 3:
                                pushMessage = new SilentMessage();
                                break;
                            default:
                                new StringBuilder(PushMessageHelper.strings[9]).append(contentType);
                                Logger.warn();
                                NotificationHelper.reportStatus(messageId, 996, null,
                                        context);
                                return;
                        }
                        // parse runs before messageId, actionType and contentType are assigned, so
                        // it cannot rely on them here. enabled, networkMode, senderTag, content,
                        // option and source are never set on this path.
                        boolean parsed = pushMessage.parse(context, body);
                        Logger.verbose();
                        pushMessage.messageId = messageId;
                        pushMessage.actionType = actionType;
                        pushMessage.contentType = contentType;
                        if (parsed) {
                            pushMessage.process(context);
                            Logger.verbose();
                        } else {
                            Logger.warn();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the trimmed text matches the pattern in strings[11]. Null or empty
     * input returns false without logging, and a mismatch logs a warning.
     */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            String trimmed = url.trim();
            boolean matches = trimmed.matches(PushMessageHelper.strings[11]);
            if (matches) {
                return true;
            } else {
                new StringBuilder(PushMessageHelper.strings[12]).append(trimmed);
                Logger.warn();
                return false;
            }
        }
    }

    public static boolean isNetworkAllowed(boolean enabled, int networkMode,
                                          Context context) {
        // The network type is read on every call, before enabled is checked.
        boolean matchesNetwork = PushMessageHelper.strings[28].equalsIgnoreCase(ViewUtils.getNetworkType(context));
        // Requires enabled. Mode 0 allows any network; mode 1 allows only a network type equal to
        // strings[28], ignoring case; any other mode is refused. Example: enabled with mode 1 and
        // a different type gives false, and disabled gives false for every mode.
        return enabled && networkMode == 0 || enabled && networkMode == 1 && matchesNetwork;
    }

    /**
     * Starts a new DownloadThread on every call and returns at once. The downloaded body reaches
     * processMessage on that thread, not on the caller's thread. A null context throws before any
     * thread starts.
     */
    private static void fetchMessage(Context context, String url,
                                     String messageId) {
        new StringBuilder(PushMessageHelper.strings[1]).append(url); 
		Logger.verbose();
        if (context == null) {
            throw new IllegalArgumentException(PushMessageHelper.strings[0]);
        } else {
            (new DownloadThread(url, context, messageId)).start();
        }
    }

    /**
     * Filled once by the static initializer with 29 entries at indices 0 to 28. Every key, prefix
     * and pattern above is looked up here by index.
     */
    private static final String[] strings;

    // Decodes the string table with a rotating XOR key.
    static {
		String[] decoded = new String[29];
		int index = 0;
		String encoded = "";
		// step tracks which entry is being decoded. It starts at -1, which takes the default
		// branch and stores into index 0; each later case stores at the current index and then
		// advances both index and step by one, until case 27 stores index 28.
		int step = -1;
		decode:
		while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int position = 0;
			int ready;
			// ready alternates between XORing one character (0) and checking whether position has
			// reached length (1), so characters are decoded one per pass.
			if (length <= 1) {
				ready = 0;
			} else {
				ready = 1;
			}
			while (true) {
				if (ready == 0) {
					int keyIndex = position;
					char[] buffer = chars;
					while (true) {
						char c = buffer[position];
						int key;
						// The key depends on the character index modulo 5, so the five key values
						// repeat every five characters: indices 0 and 5 share a key, as do indices
						// 1 and 6.
						switch (keyIndex % 5) {
						case 0:
							key = 19;
							break;
						case 1:
							key = 48;
							break;
						case 2:
							key = 56;
							break;
						case 3:
							key = 125;
							break;
						default:
							key = 72;
							break;
						}
						buffer[position] = (char) (key ^ c);
						position = keyIndex + 1;
						if (length != 0) {
							break;
						}
						buffer = chars;
						keyIndex = position;
						position = length;
					}
					ready = 1;
					continue;
				}
				if (length <= position) {
					// Each finished value is interned, so equal entries share one String instance.
					String value = new String(chars).intern();
					switch (step) {
					case 0:
						decoded[index] = value;
						index = 2;
						encoded = "";
						step = 1;
						continue decode;
					case 1:
						decoded[index] = value;
						index = 3;
						encoded = "";
						step = 2;
						continue decode;
					case 2:
						decoded[index] = value;
						index = 4;
						encoded = "";
						step = 3;
						continue decode;
					case 3:
						decoded[index] = value;
						index = 5;
						encoded = "";
						step = 4;
						continue decode;
					case 4:
						decoded[index] = value;
						index = 6;
						encoded = "";
						step = 5;
						continue decode;
					case 5:
						decoded[index] = value;
						index = 7;
						encoded = "";
						step = 6;
						continue decode;
					case 6:
						decoded[index] = value;
						index = 8;
						encoded = "";
						step = 7;
						continue decode;
					case 7:
						decoded[index] = value;
						index = 9;
						encoded = "";
						step = 8;
						continue decode;
					case 8:
						decoded[index] = value;
						index = 10;
						encoded = "";
						step = 9;
						continue decode;
					case 9:
						decoded[index] = value;
						index = 11;
						encoded = "";
						step = 10;
						continue decode;
					case 10:
						decoded[index] = value;
						index = 12;
						encoded = "";
						step = 11;
						continue decode;
					case 11:
						decoded[index] = value;
						index = 13;
						encoded = "";
						step = 12;
						continue decode;
					case 12:
						decoded[index] = value;
						index = 14;
						encoded = "";
						step = 13;
						continue decode;
					case 13:
						decoded[index] = value;
						index = 15;
						encoded = "";
						step = 14;
						continue decode;
					case 14:
						decoded[index] = value;
						index = 16;
						encoded = "";
						step = 15;
						continue decode;
					case 15:
						decoded[index] = value;
						index = 17;
						encoded = "";
						step = 16;
						continue decode;
					case 16:
						decoded[index] = value;
						index = 18;
						encoded = "";
						step = 17;
						continue decode;
					case 17:
						decoded[index] = value;
						index = 19;
						encoded = "";
						step = 18;
						continue decode;
					case 18:
						decoded[index] = value;
						index = 20;
						encoded = "";
						step = 19;
						continue decode;
					case 19:
						decoded[index] = value;
						index = 21;
						encoded = "";
						step = 20;
						continue decode;
					case 20:
						decoded[index] = value;
						index = 22;
						encoded = "";
						step = 21;
						continue decode;
					case 21:
						decoded[index] = value;
						index = 23;
						encoded = "";
						step = 22;
						continue decode;
					case 22:
						decoded[index] = value;
						index = 24;
						encoded = "";
						step = 23;
						continue decode;
					case 23:
						decoded[index] = value;
						index = 25;
						encoded = "";
						step = 24;
						continue decode;
					case 24:
						decoded[index] = value;
						index = 26;
						encoded = "";
						step = 25;
						continue decode;
					case 25:
						decoded[index] = value;
						index = 27;
						encoded = "";
						step = 26;
						continue decode;
					case 26:
						decoded[index] = value;
						index = 28;
						encoded = "";
						step = 27;
						continue decode;
					case 27:
						decoded[index] = value;
						// strings and pendingQueue are assigned only after the last entry is
						// stored, so the table is complete before class initialization finishes
						// and before any method reads it.
						strings = decoded;
						pendingQueue = new LinkedList<>();
						break decode;
					default:
						decoded[index] = value;
						index = 1;
						encoded = "";
						step = 0;
						continue decode;
					}
				}
				ready = 0;
			}
		}
    }

}
