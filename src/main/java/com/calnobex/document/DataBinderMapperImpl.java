/*
 * Connects eleven item layouts to their binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and constructs the matching binding.
 * getLayoutId works the other way, from a tag string to a layout resource id. convertBrIdToString
 * turns a BR number into its property name. Each lookup table is filled once in a static
 * initializer, and collectDependencies adds the base adapters mapper to the list it returns.
 */
package com.calnobex.document;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnobex.document.databinding.ItemCourseFileBindingImpl;
import com.calnobex.document.databinding.ItemCourseTemplateBindingImpl;
import com.calnobex.document.databinding.ItemHomeArticleBindingImpl;
import com.calnobex.document.databinding.ItemHomeNewBindingImpl;
import com.calnobex.document.databinding.ItemMineBindingImpl;
import com.calnobex.document.databinding.ItemPayFragmentBindingImpl;
import com.calnobex.document.databinding.ItemSplashBindingImpl;
import com.calnobex.document.databinding.ItemTempTemplateBindingImpl;
import com.calnobex.document.databinding.ItemVerticalBindingImpl;
import com.calnobex.document.databinding.ItemVideoBindingImpl;
import com.calnobex.document.databinding.ItemWorkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that a layout is not one of these eleven.
   */
  private static final int LAYOUT_ITEMCOURSEFILE = 1;

  private static final int LAYOUT_ITEMCOURSETEMPLATE = 2;

  private static final int LAYOUT_ITEMHOMEARTICLE = 3;

  private static final int LAYOUT_ITEMHOMENEW = 4;

  private static final int LAYOUT_ITEMMINE = 5;

  private static final int LAYOUT_ITEMPAYFRAGMENT = 6;

  private static final int LAYOUT_ITEMSPLASH = 7;

  private static final int LAYOUT_ITEMTEMPTEMPLATE = 8;

  private static final int LAYOUT_ITEMVERTICAL = 9;

  private static final int LAYOUT_ITEMVIDEO = 10;

  private static final int LAYOUT_ITEMWORK = 11;

  /**
   * The initial capacity of 11 matches the eleven put calls in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_file, LAYOUT_ITEMCOURSEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_template, LAYOUT_ITEMCOURSETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_article, LAYOUT_ITEMHOMEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_new, LAYOUT_ITEMHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_fragment, LAYOUT_ITEMPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash, LAYOUT_ITEMSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_temp_template, LAYOUT_ITEMTEMPTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical, LAYOUT_ITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work, LAYOUT_ITEMWORK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of R.layout.item_work gives 11 and reaches the LAYOUT_ITEMWORK case; any
    // other layout id gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tag on its root view; a null tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCOURSEFILE: {
          // The tag must equal this exact string. Calling equals on the literal also copes with a
          // tag that is not a String, which then fails the test and leads to the
          // IllegalArgumentException below.
          if ("layout/item_course_file_0".equals(tag)) {
            return new ItemCourseFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSETEMPLATE: {
          if ("layout/item_course_template_0".equals(tag)) {
            return new ItemCourseTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEARTICLE: {
          if ("layout/item_home_article_0".equals(tag)) {
            return new ItemHomeArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEW: {
          if ("layout/item_home_new_0".equals(tag)) {
            return new ItemHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYFRAGMENT: {
          if ("layout/item_pay_fragment_0".equals(tag)) {
            return new ItemPayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASH: {
          if ("layout/item_splash_0".equals(tag)) {
            return new ItemSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPTEMPLATE: {
          if ("layout/item_temp_template_0".equals(tag)) {
            return new ItemTempTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_temp_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICAL: {
          if ("layout/item_vertical_0".equals(tag)) {
            return new ItemVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORK: {
          if ("layout/item_work_0".equals(tag)) {
            return new ItemWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because
    // every case in the switch either returns or throws.
    return null;
  }

  /**
   * Every path here returns null. A null or empty array returns at once, and for a known layout
   * the only check is that the first view has a tag; a missing tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list starts with a capacity of 1 and holds a single new base adapters mapper, so its
    // bindings are included along with the eleven bindings here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is not initialized until convertBrIdToString first touches sKeys. The keys
   * and names are the same as the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amountItem");
      sKeys.put(2, "content");
      sKeys.put(3, "document");
      sKeys.put(4, "itemData");
      sKeys.put(5, "splash");
      sKeys.put(6, "template");
      sKeys.put(7, "videoItem");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string, and its tags match
   * the strings checked in getDataBinder. It is not initialized until getLayoutId first reads
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/item_course_file_0", com.calnobex.document.R.layout.item_course_file);
      sKeys.put("layout/item_course_template_0", com.calnobex.document.R.layout.item_course_template);
      sKeys.put("layout/item_home_article_0", com.calnobex.document.R.layout.item_home_article);
      sKeys.put("layout/item_home_new_0", com.calnobex.document.R.layout.item_home_new);
      sKeys.put("layout/item_mine_0", com.calnobex.document.R.layout.item_mine);
      sKeys.put("layout/item_pay_fragment_0", com.calnobex.document.R.layout.item_pay_fragment);
      sKeys.put("layout/item_splash_0", com.calnobex.document.R.layout.item_splash);
      sKeys.put("layout/item_temp_template_0", com.calnobex.document.R.layout.item_temp_template);
      sKeys.put("layout/item_vertical_0", com.calnobex.document.R.layout.item_vertical);
      sKeys.put("layout/item_video_0", com.calnobex.document.R.layout.item_video);
      sKeys.put("layout/item_work_0", com.calnobex.document.R.layout.item_work);
    }
  }
}
