/*
 * Two Robolectric checks on the layout resources. One finds every generated view-binding class in
 * the directory holding ActivityAboutUsBinding, calls its static inflate(LayoutInflater)
 * reflectively and collects each inflation error. The other parses each layout named in ITEMS as
 * XML, maps each android:id entry name to its element tag, and checks the ids, and the tags where
 * given, that the row asks for. Both gather every failure into a list and compare it with an empty
 * one, so one run reports all broken layouts.
 */
package com.hyphenate.easeim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.easeim.databinding.ActivityAboutUsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The layouts hold what the bindings and the adapters look up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Themed with AppTheme; the second test uses it only to look up and parse layout resources.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Every binding class in the build binds its own layout through inflate(LayoutInflater). */
    @Test
    public void everyBindingInTheBuildInflates() throws Exception {
        // An activity's inflater, as the screens have: FragmentContainerView inflates only through a FragmentActivity's.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                Robolectric.buildActivity(FragmentActivity.class).create().get(), R.style.AppTheme));
        // The directory of one known binding's class file holds the others. This needs the
        // compiled classes as plain files on disk, since a class inside a jar gives a URI the File
        // constructor rejects.
        File dir = new File(ActivityAboutUsBinding.class.getResource("ActivityAboutUsBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            // File name to class name: ActivityAboutUsBinding.class becomes the class of that name
            // in the binding's package.
            Class<?> binding = Class.forName(ActivityAboutUsBinding.class.getPackage().getName() + "." + file.replace(".class", ""));
            count++;
            try {
                // A static method, so the target is null. An error thrown while inflating comes
                // wrapped in InvocationTargetException, and its cause is recorded so the loop goes
                // on to the next binding.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Guards against passing with nothing checked when the directory holds no bindings.
        assertTrue("no binding classes found", count > 0);
        assertEquals(new ArrayList<String>(), failures);
    }

    /**
     * The trailing space lets a row append more ids, as in POST + "img_post".
     */
    private static final String POST = "img_more name love_num discuss_num content date city img_love avatar img_vip real god sex ";
    private static final String POST_MINE = "name img_vip love_num discuss_num content date img_love avatar img_del ";
    private static final String JZ_MP3 = "video_player:com.hyphenate.easeim.widget.JzvdStdMp3";

    /** Item layout -> the ids its adapter looks up, with the tag it casts to where that matters. */
    private static final String[][] ITEMS = {
            {"item_avater", ":ImageView"}, {"item_gallery", ":ImageView"}, {"item_post_img", ":ImageView"},
            {"item_image_page", ":ImageView"},
            {"item_coin", "name value"},
            {"item_conversation", "avatar num name time content img_vip"},
            {"item_discuss", "avatar name date follow_content content repeate"},
            {"item_dynamic_video", "name avatar video_player:com.hyphenate.easeim.widget.SampleCoverVideo"},
            {"item_girls_show", "name desc content real god img_vip sex avatar item_list_view"},
            {"item_mine_person", "name desc content real god img_vip sex avatar item_list_view"},
            {"item_group_mine", "name desc male_num female_num img_head item_list_view enter_group"},
            {"item_guard_person", "name desc avatar img_vip"},
            {"item_guard_type", "name price"},
            {"item_member_buy", "type give_away price desc"},
            {"item_member_desc", "logo type give_away"},
            {"item_movement_photo", "name content send_time avatar photo"},
            {"item_movement_select_photo", "img del"},
            {"item_private_letter", "name badge avatar"},
            {"item_notice_sysytem", "name time avatar"},
            {"item_notice_fans", "name time avatar operate"},
            {"item_notice_discuss", "name time avatar operate"},
            {"item_notice_love", "name time avatar operate img_inside content"},
            {"item_post_default", POST + "img_post"},
            {"item_post_img_list", POST + "img_list"},
            {"item_post_audio", POST + "time " + JZ_MP3},
            {"item_post_video", POST + "cover rl_cover"},
            {"item_post_test", "name desc content avatar"},
            {"item_post_group", "name content img_head rl_group"},
            {"item_post_ad", "img_ad title time"},
            {"item_post_default_mine", POST_MINE + "img_post"},
            {"item_post_img_list_mine", POST_MINE + "img_list"},
            {"item_post_audio_mine", POST_MINE + "time " + JZ_MP3},
            {"item_post_video_mine", POST_MINE + "cover rl_cover"},
    };

    @Test
    public void itemLayoutsHoldTheIdsTheirAdaptersLookUp() throws Exception {
        List<String> failures = new ArrayList<>();
        for (String[] item : ITEMS) {
            // getIdentifier gives 0 for an unknown name; such a row is reported and its ids are
            // skipped.
            int layout = context.getResources().getIdentifier(item[0], "layout", context.getPackageName());
            if (layout == 0) {
                failures.add(item[0] + ": no such layout");
                continue;
            }
            Map<String, String> tags = new HashMap<>();
            String root = null;
            try (XmlResourceParser parser = context.getResources().getLayout(layout)) {
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    // The first start tag is the layout's root element.
                    if (root == null) root = parser.getName();
                    // The id comes back as a resource reference, or 0 when the element has none; a
                    // later element with the same id replaces the earlier one in tags.
                    int id = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
                    if (id != 0) tags.put(context.getResources().getResourceEntryName(id), parser.getName());
                }
            }
            // trim drops the trailing space left by POST and POST_MINE before splitting on single
            // spaces.
            for (String want : item[1].trim().split(" ")) {
                // "video_player:com.hyphenate.easeim.widget.JzvdStdMp3" splits into the id and the
                // tag; ":ImageView" gives an empty id, which means the root element.
                String[] idAndTag = want.split(":");
                // Tags are element names as written in the XML, so a custom view matches only when
                // the layout spells out its full class name.
                String tag = idAndTag[0].isEmpty() ? root : tags.get(idAndTag[0]);
                if (tag == null) failures.add(item[0] + ": no view " + idAndTag[0]);
                else if (idAndTag.length > 1 && !tag.equals(idAndTag[1])) failures.add(item[0] + ": " + want + " is " + tag);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
