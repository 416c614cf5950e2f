/*
 * Wraps one xUtils DbManager for a browser's local store, held in a static field and opened lazily
 * by getInstance. BFile rows hold folders, bookmarks, history entries and downloaded files, told
 * apart by the type column and linked into a tree where a child's parent_path equals a folder's
 * path. SearchHistory and Shortcuts rows live in their own tables. Most writes stamp create_time
 * with the current millisecond time and time with its yyyy-MM-dd day string, and list reads sort
 * on these columns. Every method catches and prints database errors, so readers then return null
 * or whatever they had gathered so far.
 */
package com.leon.base.utils;

import android.content.Context;

import com.leon.base.base.BaseApp;
import com.leon.base.browser.listener.OnAddBFileListener;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.model.Download;
import com.leon.base.browser.model.SearchHistory;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.model.Shortcuts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.x;

public class DBUtils {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static DBUtils utils;
    /**
     * Opened by initDB and read directly by every instance method, so getInstance must have run
     * before any of them.
     */
    private static DbManager db;
    /**
     * Turns a millisecond timestamp into the day string kept in the time column; getDownloadList
     * groups rows by that string.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Builds the instance when utils is null and opens the database whenever db is still null, so
     * the returned object always has a manager to use.
     */
    public static DBUtils getInstance() {
        if (utils == null) {
            synchronized (DBUtils.class) {
                utils = new DBUtils();
            }
        }
        if (db == null) {
            initDB();
        }
        return utils;
    }

    /**
     * 初始化数据库
     */
    private static void initDB() {
        // Opens browser.db at version 1; the table-created and upgrade callbacks are empty, so
        // raising the version runs no migration code here.
        DbManager.DaoConfig config = new DbManager.DaoConfig()
                .setDbName("browser.db")
                .setDbVersion(1)
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {

                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                })
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager dbManager) {
                        // Write-ahead logging lets SQLite readers proceed while a write is in
                        // progress; it is switched on each time the database opens.
                        dbManager.getDatabase().enableWriteAheadLogging();//开启预写日志
                    }
                });
        db = x.getDb(config);
    }

    /**
     * 添加文件
     *
     * @param name   文件名称
     * @param folder 父文件夹
     */
    public void addBFile(int type, String name, String folder, String path, final OnAddBFileListener listener) {
        // Builds a BFile from the arguments and inserts it; saveBindingId writes the generated id
        // back into the object. The listener gets onSuccess after the insert or onError if any
        // step throws, and a null listener is skipped.
        try {
            // One instant feeds both time and create_time, so the day string and the millisecond
            // value always agree.
            long createTme = new Date().getTime();
            BFile file = new BFile();
            file.setType(type);
            file.setName(name);
            file.setTime(sdf.format(createTme));
            file.setCreate_time(createTme);
            file.setParent_path(folder);
            file.setPath(path);
            db.saveBindingId(file);
            if (listener != null) listener.onSuccess();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) listener.onError();
        }
    }

    /**
     * 文件列表
     *
     * @param path 父文件夹路径
     * @return 列表
     */
    public List<BFile> bFileListByPath(String path) {
        // Reads the direct children of path, highest id first (true means descending in xUtils
        // orderBy), and returns null after any failure.
        try {
            List<BFile> list = db.selector(BFile.class)
                    .where(WhereBuilder.b("parent_path", "=", path))
                    .orderBy("id", true).findAll();
            // Sets each row's count to the number of rows whose parent_path equals that row's
            // path, one extra query per row; a folder with path "/a" and three rows under "/a"
            // gets count 3.
            for (BFile file : list) {
                file.setCount(db.selector(BFile.class).where("parent_path", "=", file.getPath()).findAll().size());
            }
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * 创建文件夹
     *
     * @param name   文件夹名称
     * @param folder 父文件夹
     */
    public void addFolder(String name, String folder) {
        // Plain folder row: unlike addFolderItem, no path is stored, so the row has no path of its
        // own for children to refer to.
        BFile file = new BFile();
        file.setType(BFileUtils.TYPE_FOLDER);
        long createTme = new Date().getTime();
        file.setCreate_time(createTme);
        file.setTime(sdf.format(createTme));
        file.setParent_path(folder);
        file.setName(name);
        try {
            db.saveBindingId(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 添加收藏
     *
     * @param name      收藏名字
     * @param path      收藏地址
     * @param folder    父文件
     * @param addHome   是否添加到主页
     */
    public void addCollect(String name, String path, String folder, boolean addHome) {
        // Bookmark row whose add_home is stored as 1 or 0; getHomeCollectList selects on the value
        // 1.
        BFile file = new BFile();
        file.setType(BFileUtils.TYPE_MARK);
        long createTme = new Date().getTime();
        file.setCreate_time(createTme);
        file.setTime(sdf.format(createTme));
        file.setParent_path(folder);
        file.setName(name);
        file.setUrl(path);
        file.setAdd_home(addHome ? 1 : 0);
        try {
            db.saveBindingId(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取主页收藏列表
     *
     * @return 主页收藏列表
     */
    public List<BFile> getHomeCollectList() {
        try {
            // Bookmarks flagged for the home page, oldest create_time first since false means
            // ascending.
            return db.selector(BFile.class)
                    .where(WhereBuilder.b("add_home", "=", 1).and(WhereBuilder.b("type", "=", BFileUtils.TYPE_MARK)))
                    .orderBy("create_time", false).findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 添加书签文件夹
     *
     * @param name   文件夹名称
     * @param folder 父文件夹
     */
    public void addMarkFolder(String name, String folder, String path) {
        addFolderItem(BFileUtils.TYPE_MARK_FOLDER, name, folder, path);
    }

    public void addHistoryFolder(String name, String folder, String path) {
        addFolderItem(BFileUtils.TYPE_HISTORY_FOLDER, name, folder, path);
    }

    /**
     * 添加书签
     *
     * @param name   书签名字
     * @param path   书签地址
     * @param folder 父文件
     */
    public void addMark(String name, String path, String folder) {
        // Deletes the first bookmark with the same trimmed name and url, then inserts a fresh one,
        // so re-adding gives it a new create_time and the given folder instead of adding a second
        // row. name, path and folder must be non-null because trim is called on them; otherwise
        // the exception is printed and nothing is saved.
        try {
            BFile file = db.selector(BFile.class)
                    .where(WhereBuilder.b("name", "=", name.trim()).and(WhereBuilder.b("url", "=", path.trim())))
                    .and(WhereBuilder.b("type", "=", BFileUtils.TYPE_MARK))
                    .findFirst();
            if (file != null) {
                db.delete(file);
            }

            BFile newFile = new BFile();
            newFile.setType(BFileUtils.TYPE_MARK);
            long createTme = new Date().getTime();
            newFile.setCreate_time(createTme);
            newFile.setTime(sdf.format(createTme));
            newFile.setParent_path(folder.trim());
            newFile.setName(name.trim());
            newFile.setUrl(path.trim());
            db.saveBindingId(newFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 删除书签
     *
     * @param file 书签
     */
    public void removeMark(BFile file) {
        try {
            // The delete is keyed on the entity's id.
            db.delete(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取本地存储数据，书签文件夹列表
     *
     * @return 文件夹列表
     */
    public List<BFile> getMarkPathList(Context context) {
        // Returns every bookmark folder regardless of parent, oldest first, or null on failure.
        return getPathListByType(BFileUtils.TYPE_MARK_FOLDER);
    }

    public List<BFile> getHistoryPathList(Context context) {
        return getPathListByType(BFileUtils.TYPE_HISTORY_FOLDER);
    }

    /**
     * Returns every bookmark folder, oldest first, followed by every bookmark, newest first,
     * across all parents. If the second query throws, the folders already added are still
     * returned.
     */
    public List<BFile> getMarkDataList() {
        List<BFile> list = new ArrayList<>();
        try {
            List<BFile> pathList = db.selector(BFile.class)
                    .where("type", "=", BFileUtils.TYPE_MARK_FOLDER)
                    .orderBy("create_time", false).findAll();
            if (pathList != null && !pathList.isEmpty()) {
                list.addAll(pathList);
            }

            List<BFile> collectList = db.selector(BFile.class)
                    .where("type", "=", BFileUtils.TYPE_MARK)
                    .orderBy("create_time", true).findAll();
            if (collectList != null && !collectList.isEmpty()) {
                list.addAll(collectList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * 通过父路径查找书签列表
     *
     * @param parentPath 父路径
     * @return 书签列表
     */
    public List<BFile> getMarkDataListByParentPath(String parentPath) {
        // Same folders-then-bookmarks order as getMarkDataList, limited to rows directly under
        // parentPath.
        return getDataListByParentPath(parentPath, BFileUtils.TYPE_MARK_FOLDER, BFileUtils.TYPE_MARK);
    }


    /**
     * 添加历史记录
     *
     * @param name 标题
     * @param url  URL地址
     */
    public void addHistory(Context context, String name, String url) {
        // Looks for a history row with exactly this name and url. A first visit inserts a row
        // under the history root; a repeat visit only refreshes create_time and time, so the entry
        // moves to the newest position instead of being duplicated.
        try {
            BFile bFile = db.selector(BFile.class).where(WhereBuilder
                    .b("name", "=", name)
                    .and(WhereBuilder.b("type", "=", BFileUtils.TYPE_HISTORY))
                    .and(WhereBuilder.b("url", "=", url))).findFirst();
            if (bFile == null) {
                BFile file = new BFile();
                long createTme = new Date().getTime();
                file.setType(BFileUtils.TYPE_HISTORY);
                file.setCreate_time(createTme);
                file.setTime(sdf.format(createTme));
                file.setName(name);
                file.setUrl(url);
                file.setParent_path(BFileUtils.getInstance().getHistoryRootPath(context));
                db.saveBindingId(file);
            } else {
                long createTme = new Date().getTime();
                // The update targets the found row by id, so only that one record changes.
                db.update(BFile.class
                        , WhereBuilder.b("id", "=", bFile.getId())
                        , new KeyValue("create_time", createTme)
                        , new KeyValue("time", sdf.format(createTme)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取历史记录列表
     *
     * @return 列表
     */
    public List<BFile> getHistoryList(Context context) {
        // History at the top level is the listing for the root path given by BFileUtils.
        String rootPath = BFileUtils.getInstance().getHistoryRootPath(context);
        return getHistoryDataListByParentPath(rootPath);
    }

    /**
     * 通过父路径获取历史记录
     *
     * @param parentPath 父路径
     * @return 历史记录列表
     */
    public List<BFile> getHistoryDataListByParentPath(String parentPath) {
        // Lists history folders under parentPath, oldest first, then history entries, newest
        // first. A null parentPath makes trim throw, which is caught, and an empty list is
        // returned.
        List<BFile> list = new ArrayList<>();
        try {
            // The root is looked up with BaseApp.app rather than a caller's context.
            String rootPath = BFileUtils.getInstance().getHistoryRootPath(BaseApp.app);
            List<BFile> pathList = db.selector(BFile.class)
                    .where("type", "=", BFileUtils.TYPE_HISTORY_FOLDER)
                    .and(WhereBuilder.b("parent_path", "=", parentPath.trim()))
                    .orderBy("create_time", false).findAll();
            if (pathList != null && !pathList.isEmpty()) {
                list.addAll(pathList);
            }


            WhereBuilder builder = WhereBuilder.b("type", "=", BFileUtils.TYPE_HISTORY)
                    .and(WhereBuilder.b("parent_path", "=", parentPath.trim()));

            // At the root, entries whose parent_path is null or empty are also listed, so rows
            // saved without a parent still show at the top level; the match uses parentPath
            // untrimmed while the queries use it trimmed.
            if (rootPath.equals(parentPath)) {
                builder = WhereBuilder.b("type", "=", BFileUtils.TYPE_HISTORY)
                        .and(WhereBuilder.b("parent_path", "=", parentPath.trim())
                                .or(WhereBuilder.b("parent_path", "=", null))
                                .or(WhereBuilder.b("parent_path", "=", ""))
                        );
            }

            List<BFile> collectList = db.selector(BFile.class)
                    .where(builder)
                    .orderBy("create_time", true)
                    .findAll();
            if (collectList != null && !collectList.isEmpty()) {
                list.addAll(collectList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }


    /**
     * 添加一张图片
     *
     * @param name     图片名字
     * @param url      图片原地址
     * @param fileSize 图片大小
     */
    public void addImage(String name, String url, String fileSize) {
        try {
            // Image rows keep their source address in the path column with the size text, and get
            // no parent_path.
            BFile file = new BFile();
            file.setName(name);
            file.setPath(url);
            file.setFile_size(fileSize);
            file.setType(BFileUtils.TYPE_IMAGE);
            long createTme = new Date().getTime();
            file.setCreate_time(createTme);
            file.setTime(sdf.format(createTme));
            db.saveBindingId(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取图片列表
     *
     * @return 列表
     */
    public List<BFile> getImageList() {
        try {
            return db.selector(BFile.class)
                    .where("type", "=", BFileUtils.TYPE_IMAGE)
                    .orderBy("create_time", true)
                    .findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 添加Apk安装包
     *
     * @param name     apk名字
     * @param path     apk原地址
     * @param fileSize apk大小
     */
    public void addApk(String name, String path, String fileSize) {
        try {
            // Apk rows are stored like image rows: source in path, size text, no parent_path.
            BFile file = new BFile();
            file.setName(name);
            file.setPath(path);
            file.setFile_size(fileSize);
            file.setType(BFileUtils.TYPE_APK);
            long createTme = new Date().getTime();
            file.setCreate_time(createTme);
            file.setTime(sdf.format(createTme));
            db.saveBindingId(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 获取下载列表
     *
     * @param type 类型
     * @return 列表
     */
    public List<Download> getDownloadList(int type) {
        // Groups download rows into one Download per day string, with rows taken oldest first.
        // Rows dated days A, A, B give dates [A, B]; the A group holds two rows and the B group
        // one. If a query throws, the list built so far is returned.
        List<Download> list = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        try {
            List<BFile> fileList;
            // TYPE_ALL matches image, video, audio and apk rows through the chained or conditions.
            if (type == BFileUtils.TYPE_ALL) {
                fileList = db.selector(BFile.class)
                        .where(WhereBuilder.b("type", "=", BFileUtils.TYPE_IMAGE))
                        .or(WhereBuilder.b("type", "=", BFileUtils.TYPE_VIDEO))
                        .or(WhereBuilder.b("type", "=", BFileUtils.TYPE_AUDIO))
                        .or(WhereBuilder.b("type", "=", BFileUtils.TYPE_APK))
                        .orderBy("create_time", false).findAll();
            } else {
                fileList = db.selector(BFile.class)
                        .where(WhereBuilder.b("type", "=", type))
                        .orderBy("create_time", false).findAll();
            }
            if (fileList != null && !fileList.isEmpty()) {
                for (BFile bFile : fileList) {
                    // Keeps each day string once, in first-seen order, which follows the ascending
                    // create_time order.
                    if (dates.isEmpty() || !dates.contains(bFile.getTime())) {
                        dates.add(bFile.getTime());
                    }
                }

                for (String date : dates) {
                    Download download = new Download();
                    download.setDate(date);
                    if (download.getList() == null) {
                        download.setList(new ArrayList<>());
                    }
                    // Rescans the whole result for every day, so the work grows with days times
                    // rows.
                    for (BFile bFile : fileList) {
                        if (bFile.getTime().equals(date)) {
                            download.getList().add(bFile);
                        }
                    }

                    list.add(download);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * 添加历史搜索记录项目
     *
     * @param content    搜索内容
     * @param engineType 引擎类型
     */
    public void addSearchHistory(String content, int engineType) {
        try {
            // Keeps one entry per content and engine pair; a repeat search only refreshes
            // create_time.
            SearchHistory history = db.selector(SearchHistory.class)
                    .where(WhereBuilder.b("search_content", "=", content)
                            .and(WhereBuilder.b("engine_type", "=", engineType)))
                    .orderBy("create_time", true).findFirst();
            if (history == null) {
                SearchHistory saveHistory = new SearchHistory();
                saveHistory.setCreate_time(new Date().getTime());
                saveHistory.setSearch_content(content);
                saveHistory.setEngine_type(engineType);
                db.saveBindingId(saveHistory);
            } else {
                // The update uses the same condition as the lookup, so it refreshes every row
                // matching the pair.
                db.update(SearchHistory.class
                        , WhereBuilder.b("search_content", "=", content).and(WhereBuilder.b("engine_type", "=", engineType))
                        , new KeyValue("create_time", new Date().getTime()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 查询历史搜索记录项
     *
     * @param engineType 引擎类型
     * @return 历史搜索记录项
     */
    public List<SearchHistory> searchHistoryList(int engineType) {
        try {
            // Searches for one engine, newest create_time first, or null on failure.
            return db.selector(SearchHistory.class)
                    .where(WhereBuilder.b("engine_type", "=", engineType))
                    .orderBy("create_time", true).findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    //保存快捷方式
    public void saveShortcuts(Shortcuts shortcuts) {
        try {
            // date_time is set on the caller's object before the lookup, so it changes even when
            // nothing is saved.
            shortcuts.setDate_time(new Date().getTime());
            // Inserts only when no shortcut already has the trimmed name; an existing one is left
            // untouched. A null name throws, which is caught and printed.
            Shortcuts existing = db.selector(Shortcuts.class)
                    .where(WhereBuilder.b("name", "=", shortcuts.getName().trim())).findFirst();
            if (existing == null) {
                db.saveBindingId(shortcuts);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    //更新显示状态
    public void updateShortcutsStatus(Shortcuts shortcuts) {
        try {
            // Writes the new status and refreshes date_time for the row with this id.
            db.update(Shortcuts.class
                    , WhereBuilder.b("id", "=", shortcuts.getId())
                    , new KeyValue("status", shortcuts.getStatus())
                    , new KeyValue("date_time", new Date().getTime()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All shortcuts, highest id first, or null on failure.
     */
    public List<Shortcuts> shortcutsList() {
        try {
            return db.selector(Shortcuts.class)
                    .orderBy("id", false).findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public List<Shortcuts> shortcutsList(int type) {
        try {
            return db.selector(Shortcuts.class)
                    .where(WhereBuilder.b("type", "=", type))
                    .orderBy("id", false).findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Shortcuts with status 1, most recently saved or updated first, because date_time is
     * refreshed on both save and status change.
     */
    public List<Shortcuts> shortcutsHomeList() {
        try {
            return db.selector(Shortcuts.class)
                    .where(WhereBuilder.b("status", "=", 1))
                    .orderBy("date_time", true)
                    .findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Shared by addMarkFolder and addHistoryFolder; it stores the folder's own path, which
     * children point at through their parent_path.
     */
    private void addFolderItem(int type, String name, String folder, String path) {
        BFile file = new BFile();
        file.setType(type);
        long createTme = new Date().getTime();
        file.setCreate_time(createTme);
        file.setTime(sdf.format(createTme));
        file.setParent_path(folder);
        file.setPath(path);
        file.setName(name);
        try {
            db.saveBindingId(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All rows of the given type, oldest first, or null on failure.
     */
    private List<BFile> getPathListByType(int type) {
        try {
            return db.selector(BFile.class)
                    .where("type", "=", type)
                    .orderBy("create_time", false).findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Returns folders of type1, oldest first, then items of type2, newest first, all directly
     * under the trimmed parentPath. A null parentPath throws on trim, which is caught, and an
     * empty list is returned.
     */
    private List<BFile> getDataListByParentPath(String parentPath, int type1, int type2) {
        List<BFile> list = new ArrayList<>();
        try {
            List<BFile> pathList = db.selector(BFile.class)
                    .where("type", "=", type1)
                    .and(WhereBuilder.b("parent_path", "=", parentPath.trim()))
                    .orderBy("create_time", false).findAll();
            if (pathList != null && !pathList.isEmpty()) {
                list.addAll(pathList);
            }

            List<BFile> collectList = db.selector(BFile.class)
                    .where("type", "=", type2)
                    .and(WhereBuilder.b("parent_path", "=", parentPath.trim()))
                    .orderBy("create_time", true)
                    .findAll();
            if (collectList != null && !collectList.isEmpty()) {
                list.addAll(collectList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }
}
