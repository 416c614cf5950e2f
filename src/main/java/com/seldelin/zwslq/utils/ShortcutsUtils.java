/*
 * Seeds and reads the shortcut records kept through DBUtils. initShortcuts must run first: it
 * writes twelve built-in entries only when the stored list is null or empty, so later calls seed
 * nothing while records exist. hotList, likeList and shortcutsHomeList then read records back and
 * attach a drawable id chosen from each record's numbers. shortcutsHomeList can also append an add
 * tile.
 */
package com.seldelin.zwslq.utils;

import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsUtils {

    private static ShortcutsUtils utils;

    /**
     * Creates the shared instance on the first call; the instance holds no state of its own.
     */
    public static ShortcutsUtils getInstance(){
        if(null == utils){
            synchronized (ShortcutsUtils.class){
                utils = new ShortcutsUtils();
            }
        }
        return utils;
    }

    /**
     * 初始化快捷方式
     */
    public void initShortcuts(){
        List<Shortcuts> list = DBUtils.getInstance().shortcutsList();
        // Any existing record, built-in or not, stops seeding, so deleted built-ins are not
        // restored while even one record remains.
        if(null == list || list.size() == 0){
            initData();
        }
    }

    /**
     * 初始化热门和推荐的数据
     */
    private void initData(){
        // The first seven entries end with 1 and are numbered 1 to 7. The last five end with 2 and
        // restart at 1, so the leading number alone does not tell entries apart.
        List<Shortcuts> list = new ArrayList<Shortcuts>();

        // 热门网址
        list.add(new Shortcuts(1, "腾讯网", "https://www.qq.com", 1));
        list.add(new Shortcuts(2, "知乎", "https://www.zhihu.com", 1));
        list.add(new Shortcuts(3, "微博", "https://weibo.com", 1));
        list.add(new Shortcuts(4, "哔哩哔哩", "https://www.bilibili.com", 1));
        list.add(new Shortcuts(5, "抖音", "https://www.douyin.com", 1));
        list.add(new Shortcuts(6, "豆瓣", "https://www.douban.com", 1));
        list.add(new Shortcuts(7, "小红书", "https://www.xiaohongshu.com/explore", 1));

        // AI助手
        list.add(new Shortcuts(1, "DeepSeek", "https://chat.deepseek.com", 2));
        list.add(new Shortcuts(2, "讯飞星火", "https://xinghuo.xfyun.cn/desk", 2));
        list.add(new Shortcuts(3, "豆包", "https://www.doubao.com/chat", 2));
        list.add(new Shortcuts(4, "Kimi", "https://www.kimi.com", 2));
        list.add(new Shortcuts(5, " 腾讯元宝", "https://yuanbao.tencent.com", 2));

        for(Shortcuts shortcuts : list){
            // Entries are saved one at a time, twelve calls in all, in list order.
            DBUtils.getInstance().saveShortcuts(shortcuts);
        }
    }

    public List<Shortcuts> hotList(){
        // Reads records by 1, the value that ends each of the first seven seeded entries. Indexes
        // 1 to 7 each get their own icon. Any other index, such as a record added later, keeps the
        // icon_id it already had.
        List<Shortcuts> list = DBUtils.getInstance().shortcutsList(1);
        for(Shortcuts shortcuts : list){
            switch (shortcuts.getIndex()){
                case 1:
                    shortcuts.setIcon_id(R.mipmap.icon_hot_tx);
                    break;
                case 2:
                    shortcuts.setIcon_id(R.mipmap.icon_hot_zh);
                    break;
                case 3:
                    shortcuts.setIcon_id(R.mipmap.icon_hot_xl);
                    break;
                case 4:
                    shortcuts.setIcon_id(R.mipmap.icon_hot_bl);
                    break;
                case 5:
                    shortcuts.setIcon_id(R.mipmap.icon_hot_dy);
                    break;
                case 6:
                    shortcuts.setIcon_id(R.mipmap.icon_hot_db);
                    break;
                case 7:
                    shortcuts.setIcon_id(R.mipmap.icon_hot_xhs);
                    break;
            }
        }
        return list;
    }

    public List<Shortcuts> likeList(){
        // Follows the same pattern as hotList for value 2: indexes 1 to 5 map to icons, and any
        // other index keeps its icon_id.
        List<Shortcuts> list = DBUtils.getInstance().shortcutsList(2);
        for(Shortcuts shortcuts : list){
            switch (shortcuts.getIndex()){
                case 1:
                    shortcuts.setIcon_id(R.mipmap.icon_like_ds);
                    break;
                case 2:
                    shortcuts.setIcon_id(R.mipmap.icon_like_xh);
                    break;
                case 3:
                    shortcuts.setIcon_id(R.mipmap.icon_like_db);
                    break;
                case 4:
                    shortcuts.setIcon_id(R.mipmap.icon_like_kimi);
                    break;
                case 5:
                    shortcuts.setIcon_id(R.mipmap.icon_like_yb);
                    break;
            }
        }
        return list;
    }

    public List<Shortcuts> shortcutsHomeList(boolean isShow){
        List<Shortcuts> list = DBUtils.getInstance().shortcutsHomeList();
        if(null != list && list.size() > 0){
            for(Shortcuts shortcuts : list){
                // The type picks the icon set first because indexes repeat across types. For
                // example, index 3 gets icon_hot_xl under type 1 but icon_like_db under type 2.
                switch (shortcuts.getType()){
                    case 1:
                        switch (shortcuts.getIndex()){
                            case 1:
                                shortcuts.setIcon_id(R.mipmap.icon_hot_tx);
                                break;
                            case 2:
                                shortcuts.setIcon_id(R.mipmap.icon_hot_zh);
                                break;
                            case 3:
                                shortcuts.setIcon_id(R.mipmap.icon_hot_xl);
                                break;
                            case 4:
                                shortcuts.setIcon_id(R.mipmap.icon_hot_bl);
                                break;
                            case 5:
                                shortcuts.setIcon_id(R.mipmap.icon_hot_dy);
                                break;
                            case 6:
                                shortcuts.setIcon_id(R.mipmap.icon_hot_db);
                                break;
                            case 7:
                                shortcuts.setIcon_id(R.mipmap.icon_hot_xhs);
                                break;
                        }
                        break;
                    case 2:
                        switch (shortcuts.getIndex()){
                            case 1:
                                shortcuts.setIcon_id(R.mipmap.icon_like_ds);
                                break;
                            case 2:
                                shortcuts.setIcon_id(R.mipmap.icon_like_xh);
                                break;
                            case 3:
                                shortcuts.setIcon_id(R.mipmap.icon_like_db);
                                break;
                            case 4:
                                shortcuts.setIcon_id(R.mipmap.icon_like_kimi);
                                break;
                            case 5:
                                shortcuts.setIcon_id(R.mipmap.icon_like_yb);
                                break;
                        }
                        break;
                    case 3:
                        // Type 3 records share one icon whatever their index. Types other than 1,
                        // 2 and 3 get no icon set here.
                        shortcuts.setIcon_id(R.mipmap.icon_zdy);
                        break;
                }
            }
        }else {
            // A null or empty result becomes a new empty list, so the method never returns null.
            list = new ArrayList<Shortcuts>();
        }
        if(isShow){
            // The add tile, numbered 999 with the add icon, goes after every stored record, so it
            // is always last.
            list.add(new Shortcuts(999, R.mipmap.icon_shortcuts_add, "添加"));
        }
        return list;
    }
}
