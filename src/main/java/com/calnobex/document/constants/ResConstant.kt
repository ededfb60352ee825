/*
 * Holds the app's fixed catalogue of list entries: several process-wide lists of ItemData and one
 * list of drawable ids. Every ItemData call passes six positional arguments: a title, a display
 * string with a count written into its text, a drawable resource id, the float 0.0f, and two
 * nullable strings, one of which is null in every entry. The video-style lists (allResItems,
 * workItems) put a code string in the fifth argument and leave the sixth null. Each article list
 * does the reverse, passing null and then a web address. All lists are built once, when any
 * property of this file is first read, and every caller shares them.
 */
package com.calnobex.document.constants

import com.calnobex.document.R
import com.calnobex.document.entities.ItemData

/**
 * Nine entries whose images cycle through the three jiaochen drawables in the order
 * 1,2,3,3,2,1,2,3,2, which is not a fixed rotation, so an entry's image cannot be worked out from
 * its index. arrayListOf returns a mutable ArrayList, and a val only stops the reference from
 * being reassigned. Any caller can still add, remove or reorder entries, and every other reader
 * sees the change for the rest of the process.
 */
val allResItems = arrayListOf(
    ItemData("冯注龙的零基础Word教程", "213人观看", R.drawable.aa_home_img_jiaochen1,0.0f,"iqy_a_19rrh8nkvx", null),
    ItemData("Word教程", "213人观看", R.drawable.aa_home_img_jiaochen2,0.0f,"iqy_a_19rrh9sfpx",null),
    ItemData("word操作技巧60条", "213人观看", R.drawable.aa_home_img_jiaochen3,0.0f,"iqy_a_19rrgieffh",null),
    ItemData("oeasy教你玩转Word2007", "213人观看", R.drawable.aa_home_img_jiaochen3,0.0f,"iqy_a_19rrgi80k9",null),
    ItemData("word技巧大全", "213人观看", R.drawable.aa_home_img_jiaochen2,0.0f,"iqy_a_19rrgjdlb5",null),
    ItemData("word2003 文字基本格式", "213人观看", R.drawable.aa_home_img_jiaochen1,0.0f,"iqy_a_19rrgjbbrp",null),
    ItemData("word03文档中设置文字字体格式 office教程", "213人观看", R.drawable.aa_home_img_jiaochen2,0.0f,"iqy_a_19rrgj9bnl",null),
    ItemData("word10设置文档的排版技巧", "2435人观看", R.drawable.aa_home_img_jiaochen3,0.0f,"iqy_a_19rrgi60od",null),
    ItemData("word07文档中的综合设置", "213人观看", R.drawable.aa_home_img_jiaochen2,0.0f,"iqy_a_19rrgi8h4x",null)
    )

/**
 * The same three drawable ids that allResItems draws from, in ascending order: index 0 is
 * jiaochen1 and index 2 is jiaochen3. A lookup by position must stay within 0 to 2, or it throws
 * IndexOutOfBoundsException.
 */
val allClassImages =  arrayListOf(R.drawable.aa_home_img_jiaochen1, R.drawable.aa_home_img_jiaochen2, R.drawable.aa_home_img_jiaochen3)
/**
 * Five entries, each with its own aa_home_miji drawable, numbered 1 to 5 in list order. Two code
 * strings also appear in allResItems: the first entry here matches the ninth there, and the fifth
 * matches the eighth. Editing one list does not update the other. The count in the second argument
 * is plain text that nothing here computes, so changing it means editing the string.
 */
val workItems = arrayListOf(
    ItemData("冯注龙的零基础Word教程", "213人观看", R.drawable.aa_home_miji1,0.0f,"iqy_a_19rrgi8h4x",null),
    ItemData("冯注龙的零基础Word教程", "213人观看",R.drawable.aa_home_miji2,0.0f,"iqy_a_19rrha0781",null),
    ItemData("冯注龙的零基础Word教程", "213人观看",R.drawable.aa_home_miji3,0.0f,"iqy_a_19rrh5ma3d",null),
    ItemData("冯注龙的零基础Word教程", "213人观看", R.drawable.aa_home_miji4,0.0f,"iqy_a_19rrgjdaol",null),
    ItemData("冯注龙的零基础Word教程", "213人观看",R.drawable.aa_home_miji5,0.0f,"iqy_a_19rrgi60od",null)
    )
/**
 * Six entries that differ only in their drawable, jiqiao_img1 to jiqiao_img6 in order. The title,
 * the count text and the sixth argument are identical in each.
 */
val articleItems = arrayListOf(
    ItemData("如何删除Word文档中多余的空白页？", "23141已阅读", R.drawable.jiqiao_img1,0.0f, null,"https://mp.weixin.qq.com/s?subscene=23&__biz=MzIyNjk1MjA5MA==&mid=2247488564&idx=1&sn=1ec27f7c8239ea6acb28ae0ecc52ee8a&chksm=e869c2c1df1e4bd7d6858afd2ea6839e107fb1783bf6a663ae320d238e96c7558d9ae1dff7dc&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62080079&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"),
    ItemData("如何删除Word文档中多余的空白页？", "23141已阅读", R.drawable.jiqiao_img2,0.0f, null,"https://mp.weixin.qq.com/s?subscene=23&__biz=MzIyNjk1MjA5MA==&mid=2247488564&idx=1&sn=1ec27f7c8239ea6acb28ae0ecc52ee8a&chksm=e869c2c1df1e4bd7d6858afd2ea6839e107fb1783bf6a663ae320d238e96c7558d9ae1dff7dc&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62080079&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"),
    ItemData("如何删除Word文档中多余的空白页？", "23141已阅读", R.drawable.jiqiao_img3,0.0f, null,"https://mp.weixin.qq.com/s?subscene=23&__biz=MzIyNjk1MjA5MA==&mid=2247488564&idx=1&sn=1ec27f7c8239ea6acb28ae0ecc52ee8a&chksm=e869c2c1df1e4bd7d6858afd2ea6839e107fb1783bf6a663ae320d238e96c7558d9ae1dff7dc&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62080079&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"),
    ItemData("如何删除Word文档中多余的空白页？", "23141已阅读", R.drawable.jiqiao_img4,0.0f, null,"https://mp.weixin.qq.com/s?subscene=23&__biz=MzIyNjk1MjA5MA==&mid=2247488564&idx=1&sn=1ec27f7c8239ea6acb28ae0ecc52ee8a&chksm=e869c2c1df1e4bd7d6858afd2ea6839e107fb1783bf6a663ae320d238e96c7558d9ae1dff7dc&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62080079&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"),
    ItemData("如何删除Word文档中多余的空白页？", "23141已阅读", R.drawable.jiqiao_img5,0.0f, null,"https://mp.weixin.qq.com/s?subscene=23&__biz=MzIyNjk1MjA5MA==&mid=2247488564&idx=1&sn=1ec27f7c8239ea6acb28ae0ecc52ee8a&chksm=e869c2c1df1e4bd7d6858afd2ea6839e107fb1783bf6a663ae320d238e96c7558d9ae1dff7dc&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62080079&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER"),
    ItemData("如何删除Word文档中多余的空白页？", "23141已阅读", R.drawable.jiqiao_img6,0.0f, null,"https://mp.weixin.qq.com/s?subscene=23&__biz=MzIyNjk1MjA5MA==&mid=2247488564&idx=1&sn=1ec27f7c8239ea6acb28ae0ecc52ee8a&chksm=e869c2c1df1e4bd7d6858afd2ea6839e107fb1783bf6a663ae320d238e96c7558d9ae1dff7dc&scene=7&key=KEY_PLACEHOLDER&ascene=0&uin=UIN_PLACEHOLDER&devicetype=Windows+10&version=62080079&lang=en&exportkey=EXPORTKEY_PLACEHOLDER&pass_ticket=PASS_TICKET_PLACEHOLDER")

    )

/**
 * Six Word articles paired with jiqiao_img1 to jiqiao_img6 in list order. Each has its own web
 * address in the sixth argument and null in the fifth, so code that branches on which of the two
 * is null treats every entry here as an article.
 */
val wordArticleItems = arrayListOf(
        ItemData(
            "用了这么多年的Word，别说你还不会套用这 3 个模板！",
            "23141已阅读",
            R.drawable.jiqiao_img1,0.0f,
            null,"https://mp.weixin.qq.com/s/JUQkc4Otf-UcbgtpgL9MnQ"
        ),
        ItemData("让菜鸟秒变大神的 10 个常用快捷键，就这么神奇！","23141已阅读",R.drawable.jiqiao_img2,
            0.0f,null,"https://mp.weixin.qq.com/s/T9hbCUoIpCY_wrZKBvn5Fg"),
        ItemData("再见Ctrl + C！统一100个Word表格样式，只需30秒！","23141已阅读", R.drawable.jiqiao_img3,0.0f,
            null,"https://mp.weixin.qq.com/s/mS9EB4SHd0uyPGtlFvR3Dw"),
        ItemData("职场Word高效办公，5套合集，助力升职加薪不是梦！","23141已阅读",R.drawable.jiqiao_img4,0.0f,
            null,"https://mp.weixin.qq.com/s/aWRzl_uKMYSviO5XWhf5eg"),
        ItemData("Word中最浪费时间的一件事，一定要知道解决方法!","23141已阅读", R.drawable.jiqiao_img5,0.0f,
            null,"https://mp.weixin.qq.com/s/Gqu-v3Y3hU-pbGOfbPwBHA"),
        ItemData("Word教程：108集全套Word视频，入门到精通","23141已阅读",R.drawable.jiqiao_img6,0.0f,
            null,"https://mp.weixin.qq.com/s/Vb-XTyuOn7ZFGIfYZHv1OA")
        )
/**
 * Twelve entries. The drawables run from jiqiao_img1 up to jiqiao_img8 and then back down, so
 * indices 8 to 11 reuse img7, img6, img5 and img4. For example, index 9 shows img6, the same image
 * as index 5. Titles and addresses are passed exactly as written, so whatever string an entry
 * holds is what readers of the list receive.
 */
val excelArticelItems = arrayListOf(
        ItemData("Excel身份证号码计算年龄公式：Excel函数不求人","23141已阅读",R.drawable.jiqiao_img1,
            0.0f, null,"https://mp.weixin.qq.com/s/N7VzSzDhKna4onkSR3bJUA"),
        ItemData("Excel制作漂亮的切换式销售统计表：全民学Excel","23141已阅读",R.drawable.jiqiao_img2,
            0.0f, null,"https://mp.weixin.qq.com/s/pHrum6uKeSRuzHMyxnlqjg"),
        ItemData("好家伙，多部门圆环图表加柱形图组合图表：Excel图表学习记","23141已阅读",R.drawable.jiqiao_img3,
            0.0f, null,"https://mp.weixin.qq.com/s/_Q9Y-W29x87zr_CY2cOVwQ"),
        ItemData("Excel身份证提取户籍所在省份地区：Excel函数不求人","23141已阅读", R.drawable.jiqiao_img4,
            0.0f, null,"https://mp.weixin.qq.com/s/bLRzCgREA7nSwL3XS-0HiQ"),
        ItemData("半年销售业绩完成比例分析精美圆环图表 | Excel图表学习记","23141已阅读", R.drawable.jiqiao_img5,
            0.0f, null,"https://mp.weixin.qq.com/s/5Ry94rvdAyBwYMLNcVgsLw"),
        ItemData("Excel函数不求人 | 关于日期和时间方面函数公式","23141已阅读",R.drawable.jiqiao_img6,0.0f,
            null,"https://mp.weixin.qq.com/s/11FlijvwQ4kftyxO-Zxu7Q"),
        ItemData("提高Excel工作效率技巧 | 让你的工作事半功倍","23141已阅读", R.drawable.jiqiao_img7,0.0f,
            null,"https://mp.weixin.qq.com/s/ekTtqIXM3ZMpN-xCQ7t6iQ"),
        ItemData("教你一招 | Excel利用替换公式对行列互转","23141已阅读",R.drawable.jiqiao_img8,0.0f,
            null,"https://mp.weixin.qq.com/s/JJ06gROARUEbu3YE2H1bSg"),
        ItemData("再复杂的数据Excel也能轻松搞定 | 看我快速拆分复杂数据","23141已阅读", R.drawable.jiqiao_img7,0.0f,
            null,"https://mp.weixin.qq.com/s/kL7vFHYUgYd2AKdY7-QpKQ"),
        ItemData("","23141已阅读",R.drawable.jiqiao_img6,0.0f,
            null,"https://mp.weixin.qq.com/s/qAAvGqjK6Dc6IDiA7h5djA"),
        ItemData("菜鸟也可以提取身份证出生年月日 | Excel分列功能", "23141已阅读",R.drawable.jiqiao_img5,
            0.0f,null,""),
    ItemData("教你2招Excel批量导出所有图片 | 你不知道的另类技巧！","23141已阅读", R.drawable.jiqiao_img4,0.0f,
        null,"https://mp.weixin.qq.com/s/pDdT6Ufo34pWg_pQyy9cmA")
        )
/**
 * Five PPT entries with drawables jiqiao_img1 to jiqiao_img5 in order. This list is short enough
 * that, unlike the longer lists, it needs no reuse of images.
 */
val pptArticleItems = arrayListOf(
        ItemData("PPT制作撕裂文字效果：PPT字体之美","23141已阅读",R.drawable.jiqiao_img1,0.0f,
            null,"https://mp.weixin.qq.com/s/EsggNxXnif4atrFjPcmmdQ"),
        ItemData("将流程图进行到底，PPT中带图片的流程图：全民学PPT","23141已阅读", R.drawable.jiqiao_img2,0.0f,
            null,"https://mp.weixin.qq.com/s/CQmAl23S2A_P1GB6KTADeA"),
        ItemData("《圣诞节专题》GIF动画教程-制作圣诞节PPT封面.1：全民学PPT","23141已阅读",R.drawable.jiqiao_img3,0.0f,
            null,"https://mp.weixin.qq.com/s/sRX14rY1hXDIrD5jqSfllQ"),
        ItemData("让PPT有更多的后悔次数 | 设置PPT的撤销次数","23141已阅读",R.drawable.jiqiao_img4,0.0f,
            null,"https://mp.weixin.qq.com/s/AcEOCdZPA_ynREICTDV4Ig"),
        ItemData("菜鸟也会用，PPT抠图轻松搞定","23141已阅读",R.drawable.jiqiao_img5,0.0f,
            null,"https://mp.weixin.qq.com/s/k2RRH79RNQsf6y2dx9pTkQ")
        )
/**
 * Ten entries. After jiqiao_img8 at index 7, the drawables step back to img7 at index 8 and img6
 * at index 9, so ten entries are shown with eight images. The first entry's arguments are split
 * across two lines, but the argument order matches every other entry.
 */
val dayArticleItems = arrayListOf(
            ItemData("Word中制作“福”到贴画（每日一办公）","23141已阅读", R.drawable.jiqiao_img1,0.0f
                , null,"https://mp.weixin.qq.com/s/MtjcSLrNpXdQKurZku43bw"),
            ItemData("WPS演示中制作古诗欣赏（每日一办公）","23141已阅读",R.drawable.jiqiao_img2,0.0f, null,"https://mp.weixin.qq.com/s/Si-d9002jkmy2QW0FGsPDQ"),
        ItemData("PPT中绘制八卦图（每日一办公）","23141已阅读", R.drawable.jiqiao_img3,0.0f, null,"https://mp.weixin.qq.com/s/PvDtmzpBVE_FZjlT5q5FNQ"),
            ItemData("Excel中去掉网格线（每日一办公）","23141已阅读",R.drawable.jiqiao_img4,0.0f, null,"https://mp.weixin.qq.com/s/vVjCxiZlpSlgNsDwG2MRhg"),
            ItemData("Word中插入带圈字符（每日一办公）","23141已阅读",R.drawable.jiqiao_img5,0.0f, null,"https://mp.weixin.qq.com/s/dEs4hYE1WpD0Gpw-b-qxVw"),
            ItemData("制作电影字幕动画（每日一办公）","23141已阅读",R.drawable.jiqiao_img6,0.0f, null,"https://mp.weixin.qq.com/s/gkw2dxydI3HfpEbwaJwI3g"),
            ItemData("PPT中制作云朵（每日一办公）","23141已阅读",R.drawable.jiqiao_img7,0.0f, null,"https://mp.weixin.qq.com/s/nqAjLqRjd57theIWs1JhNQ"),
            ItemData("PPT中制作跳跃动画字（每日一办公）","23141已阅读",R.drawable.jiqiao_img8,0.0f, null,"https://mp.weixin.qq.com/s/W3a1KBgQRNty9avOgGCufw"),
            ItemData("Excel中删除重复项（每日一办公）","23141已阅读", R.drawable.jiqiao_img7,0.0f,null,"https://mp.weixin.qq.com/s/hvje4Of8TTy-cyQauNl8KA"),
            ItemData("Word中对非表格内容排序（每日一办公）","23141已阅读", R.drawable.jiqiao_img6,0.0f, null,"https://mp.weixin.qq.com/s/XX_5XTevE7ozz2HLCiD0Lw")
    )
/**
 * Ten entries that follow the same image pattern as dayArticleItems: img1 to img8, then img7 and
 * img6. As in the other article lists, the count string "23141已阅读" is the same in every entry, so
 * it does not vary with the article. Changing one entry's count means editing that entry's text
 * directly.
 */
val newArticleItems = arrayListOf(
    ItemData("又到毕业季？论文排版受折磨，你急需这个Word核心技巧！（建议收藏）","23141已阅读",R.drawable.jiqiao_img1,0.0f, null,"https://mp.weixin.qq.com/s/qxY9LeD7FRFcgDVbB7u6QQ"),
    ItemData("如果这 4 个Word小技巧不会的话，你可能要忙半天！","23141已阅读",R.drawable.jiqiao_img2,0.0f, null,"https://mp.weixin.qq.com/s/iLdrn7yWwvID0ghe_dSpJw"),
    ItemData("不会设计与排版？是你没有找到合适的设计参考！","23141已阅读",R.drawable.jiqiao_img3,0.0f, null,"https://mp.weixin.qq.com/s/UzMwYPVpikO7pYwMnAR9og"),
    ItemData("职场 | 超实用！9张图搞定Word排版","23141已阅读",R.drawable.jiqiao_img4,0.0f, null,"https://mp.weixin.qq.com/s/J5hwJw1A2Z-RhWZWpuXnKA"),
    ItemData("word排版技巧，看得懂你就厉害了！","23141已阅读",R.drawable.jiqiao_img5,0.0f, null,"https://mp.weixin.qq.com/s/vrrSVxcyg6KzGuQXt4_yjQ"),
    ItemData("Word做表格，这6个技巧必须要学会！","23141已阅读",R.drawable.jiqiao_img6,0.0f, null,"https://mp.weixin.qq.com/s/0OIonFG2N3GjHJWXdI2kiw"),
    ItemData("Word高手和菜鸟操作，都有什么区别？","23141已阅读", R.drawable.jiqiao_img7,0.0f, null,"https://mp.weixin.qq.com/s/C_ttQq07qv8xo4yj3M16Dw"),
    ItemData("Word中74条骨灰级教程，非常全面！适合收藏", "23141已阅读",R.drawable.jiqiao_img8,0.0f, null,"https://mp.weixin.qq.com/s/g363Uh3mDyP42n2NMhBS8w"),
    ItemData("一键排版？这款简单好用的Word排版插件80%的人都不知道！\n","23141已阅读",R.drawable.jiqiao_img7,0.0f, null,"https://mp.weixin.qq.com/s/z49vOx88BVoAaJbYnKZABA"),
    ItemData("Word对齐有技巧，论文排版离不了","23141已阅读", R.drawable.jiqiao_img6,0.0f,null,"https://mp.weixin.qq.com/s/N4K2gp6ZiAEDKD3OmY0PKg")
)
