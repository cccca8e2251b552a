/*
 * Loads the chat emoticon list once from an info.plist asset and splits it into pages of 29
 * entries. Each page becomes a ChatFaceFragment that gets its paths and names through a Bundle. A
 * lazily created singleton holds the parsed arrays and a TextFaceUtil built from them. isInit
 * guards initFace, so repeated calls do nothing. getTextFaceUtil starts initialisation with the
 * application context if it has not happened yet.
 */
package com.zz.microanswer.core.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Xml;

import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.message.ChatFaceFragment;
import com.zz.microanswer.utils.TextFaceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ChatFaceManager {

    private static ChatFaceManager instance;
    /**
     * Set after a full pass even when parsing failed, so a broken asset is not retried unless
     * setIsInit(false) is called.
     */
    private boolean isInit = false;
    private ArrayList<ChatFaceFragment> chatFaceFragments;
    private String[] paths;
    private String[] names;
    private TextFaceUtil textFaceUtil;

    public static ChatFaceManager getInstance() {
        if (instance == null) {
            synchronized (ChatFaceManager.class) {
                if (instance == null) {
                    instance = new ChatFaceManager();
                }
            }
        }
        return instance;
    }

    public void initFace(Context context) {
        if (!isInit) {
            ArrayList<String> _name = new ArrayList<>();
            ArrayList<String> _png = new ArrayList<>();

            // try-with-resources closes the asset stream. An IO or parse error is printed, and the
            // entries collected so far are kept.
            try (InputStream is = context.getAssets().open("info.plist")) {
                XmlPullParser xmlPullParser = Xml.newPullParser();
                xmlPullParser.setInput(is, "UTF-8");
                int eventType = xmlPullParser.getEventType();
                while (eventType != xmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            // On a key element the parser steps to the key's text. For "chs" or
                            // "png", the value is expected to be the text exactly four parser
                            // events later.
                            if (xmlPullParser.getName().equals("key")) {
                                xmlPullParser.next();
                                if ("chs".equals(xmlPullParser.getText())) {
                                    for (int i = 0; i < 4; i++) {
                                        xmlPullParser.next();
                                    }
                                    // Names and image files go into separate lists. Index i in one
                                    // pairs with index i in the other only while the asset lists
                                    // them in matching order.
                                    _name.add(xmlPullParser.getText());
                                }
                                if ("png".equals(xmlPullParser.getText())) {
                                    for (int i = 0; i < 4; i++) {
                                        xmlPullParser.next();
                                    }
                                    _png.add(getTruePath(xmlPullParser.getText()));
                                }
                            }
                            break;
                    }
                    eventType = xmlPullParser.next();
                }
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
            }
            chatFaceFragments = new ArrayList<>();
            paths = _png.toArray(new String[]{});
            names = _name.toArray(new String[]{});

            // If no entries were found, no fragments are made, but TextFaceUtil is still built
            // from the empty arrays.
            if (paths != null && paths.length != 0) {
                // The page count rounds up: 60 entries give ceil(60/29f) = 3 pages, holding 29, 29
                // and 2.
                int num = (int) Math.ceil(paths.length / 29f);
                for (int i = 0; i < num; i++) {
                    ChatFaceFragment fragment = new ChatFaceFragment();
                    String[] _paths = getFaceFragmentPicture(i, paths);
                    String[] _names = getFaceFragmentPicture(i, names);
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("paths", _paths);
                    bundle.putStringArray("names", _names);
                    fragment.setArguments(bundle);
                    chatFaceFragments.add(fragment);
                }
            }
            textFaceUtil = new TextFaceUtil(context, paths, names);
            isInit = true;
        }
    }

    private String getTruePath(String text) {
        return text + "@2x.png";
    }

    /**
     * Returns a 29-slot array for one page, and slots past the end of the source stay null. For
     * example, page 2 of 60 entries copies indexes 58 and 59 into slots 0 and 1 only.
     */
    private String[] getFaceFragmentPicture(int currentPage, String[] _path) {
        String[] strings = new String[29];
        for (int i = currentPage * 29; i < (currentPage + 1) * 29; i++) {
            if (i < _path.length) {
                strings[i % 29] = _path[i];
            }
        }
        return strings;
    }

    /**
     * Drops the static reference, so the next getInstance builds a new manager that is not yet
     * initialised.
     */
    public void releaseInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String[] getPaths() {
        return paths;
    }

    public void setPaths(String[] paths) {
        this.paths = paths;
    }

    public ArrayList<ChatFaceFragment> getChatFaceFragments() {
        return chatFaceFragments;
    }

    public void setChatFaceFragments(ArrayList<ChatFaceFragment> chatFaceFragments) {
        this.chatFaceFragments = chatFaceFragments;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }

    /**
     * Builds the data on first use with the application context. If the manager is already marked
     * initialised, this returns the existing value.
     */
    public TextFaceUtil getTextFaceUtil() {
        if (textFaceUtil == null) {
            initFace(MaApplication.getGloablContext());
        }
        return textFaceUtil;
    }
}
