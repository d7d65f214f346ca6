/*
 * Gives data access to BindField rows through the inherited RxDao methods. It keeps one shared
 * instance, created lazily, and filters rows by template id, or by template id and region type
 * together. TemplateDao reaches this instance through getInstance to read each template's field
 * lists and to batch-insert them.
 */
package cn.melroren.app.framework.sql.db;

import android.content.Context;

import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.framework.sql.database.ormlite.RxDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindFieldDao extends RxDao<BindField> {
    /**
     * Created on the first getInstance call and reused afterwards, so the context passed on any
     * later call is ignored.
     */
    private static BindFieldDao instance;

    public BindFieldDao(Context context) {
        super(context, BindField.class);
    }

    /**
     * 单例获取该Helper
     *
     * @param context context
     * @return hp
     */
    public static BindFieldDao getInstance(Context context) {
        if (instance == null) {
            instance = new BindFieldDao(context);
        }
        return instance;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    public List<BindField> queryItem(Long templateId) {
        return queryByColumnName("templateId", templateId);
    }

    /**
     * Both conditions go into one map handed to queryByColumnName, so rows are filtered on the
     * region type and the template id together.
     */
    public List<BindField> queryItemByRegionType(Long templateId,int regionType) {
        Map<String, Object> map = new HashMap<>();
        map.put("regionType", regionType);
        map.put("templateId", templateId);
        return queryByColumnName(map);
    }


    /**
     * Delegates straight to insert; no separate update path is taken.
     */
    public void createUpdateItem(BindField item) {
        insert(item);
    }

    @Override
    public boolean update(BindField bindField) {
        return super.update(bindField);
    }
}
