/*
 * Reads and writes print templates together with the bound fields that belong to each template.
 * Lookups find a Template row either by template id or by the default flag and service type. They
 * copy its properties into a TemplatePrint, then fill its head, body and foot lists from
 * BindFieldDao rows grouped by region type 1, 2 and 3. insertItem replaces both tables wholesale:
 * it clears bind fields and templates, then stores each template followed by a batch of its
 * fields.
 */
package cn.melroren.app.framework.sql.db;

import android.content.Context;

import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.Template;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.framework.sql.database.CollectionUtil;
import cn.melroren.app.framework.sql.database.ormlite.RxDao;
import cn.melroren.app.framework.utils.okhttp.CopyPropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateDao extends RxDao<Template> {
    private static TemplateDao instance;
    /**
     * Kept so the methods here can reach the shared BindFieldDao through getInstance.
     */
    private Context context;

    public TemplateDao(Context context) {
        super(context, Template.class);
        this.context = context;
    }

    /**
     * 单例获取该Helper
     *
     * @param context context
     * @return hp
     */
    public static TemplateDao getInstance(Context context) {
        if (instance == null) {
            instance = new TemplateDao(context);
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

    /**
     * Runs three separate region-type queries against BindFieldDao, one per section.
     * queryTemplatePrintItem instead loads all the template's fields in one query and splits them
     * in memory. Returns null when no row has this template id.
     */
    public TemplatePrint queryItem(Long templateId) {
        Template template = queryForFirst("templateId", templateId);
        if (template != null) {
            TemplatePrint item = new TemplatePrint();
            CopyPropertiesUtil.copyPropertiesToFather(template, item);
            item.setHead(BindFieldDao.getInstance(context).queryItemByRegionType(template.getTemplateId(), 1));
            item.setBody(BindFieldDao.getInstance(context).queryItemByRegionType(template.getTemplateId(), 2));
            item.setFoot(BindFieldDao.getInstance(context).queryItemByRegionType(template.getTemplateId(), 3));
            return item;
        } else {
            return null;
        }
    }

    /**
     * 插入模板数据，同时将模板下绑定字段数据一并插入
     *
     * @param list 模板列表
     */
    public void insertItem(List<TemplatePrint> list) {
        Template template = new Template();
        //清除数据
        BindFieldDao.getInstance(context).clearTableData();
        TemplateDao.getInstance(context).clearTableData();
        if (list != null) {
            for (TemplatePrint item : list) {
                CopyPropertiesUtil.copyPropertiesFather(item, template);
                insert(template);
                //处理绑定字段数据
                List<BindField> dataList = new ArrayList<>();
                if (item.getHead() != null) {
                    dataList.addAll(item.getHead());
                }
                if (item.getBody() != null) {
                    dataList.addAll(item.getBody());
                }
                if (item.getFoot() != null) {
                    dataList.addAll(item.getFoot());
                }

                if (!CollectionUtil.isEmpty(dataList)) {
                    BindFieldDao.getInstance(context).insertForBatch(dataList);
                }
            }
        }
    }

    /**
     * 查询模板并返回模板实例
     *
     * @param templateId 模板 ID
     * @return 模板实例，不存在时返回 null
     */
    public TemplatePrint queryTemplatePrintItem(Long templateId) {
        Template template = queryForFirst("templateId", templateId);
        if (template != null) {
            return getTemplatePrint(template);
        } else {
            return null;
        }
    }

    private TemplatePrint getTemplatePrint(Template template) {
        TemplatePrint item = new TemplatePrint();
        CopyPropertiesUtil.copyPropertiesToFather(template, item);
        List<BindField> dataList = BindFieldDao.getInstance(context).queryByColumnName("templateId", template.getTemplateId());
        List<BindField> bindFieldListHead = new ArrayList<>();
        List<BindField> bindFieldListBody = new ArrayList<>();
        List<BindField> bindFieldListFoot = new ArrayList<>();
        // Fields are routed by regionType: 1 to head, 2 to body, 3 to foot, and any other value is
        // dropped. Each list is set even when empty. For example, regionTypes 2, 1, 2 give one
        // head field and two body fields, kept in query order.
        for (BindField bindField : dataList) {
            if (bindField.getRegionType().intValue() == 1) {
                bindFieldListHead.add(bindField);
            } else if (bindField.getRegionType().intValue() == 2) {
                bindFieldListBody.add(bindField);
            } else if (bindField.getRegionType().intValue() == 3) {
                bindFieldListFoot.add(bindField);
            }
        }
        item.setHead(bindFieldListHead);
        item.setBody(bindFieldListBody);
        item.setFoot(bindFieldListFoot);
        return item;
    }

    /**
     * 根据门店 ID 查询门店的默认模板
     *
     * @param corpId 门店 ID
     * @param serviceType 业务类型
     * @return 默认模板，不存在时返回 null
     */
    public TemplatePrint queryDefault(Long corpId, Integer serviceType) {
        // Adds the store id to the isDefault and serviceType conditions. If several rows match,
        // only the first one returned is used.
        Map<String, Object> map = new HashMap<>();
        map.put("corpId", corpId);
        map.put("isDefault", true);
        map.put("serviceType", serviceType);
        Template template = queryForFirst(map);
        if (template != null) {
            return getTemplatePrint(template);
        } else {
            return null;
        }
    }

    /**
     * 查询默认模板
     *
     * @param serviceType 业务类型
     * @return 默认模板，不存在时返回 null
     */
    public TemplatePrint queryDefault(Integer serviceType) {
        // Has no store condition, so a default template of any store with this service type can
        // match.
        Map<String, Object> map = new HashMap<>();
        map.put("isDefault", true);
        map.put("serviceType", serviceType);
        Template template = queryForFirst(map);
        if (template != null) {
            return getTemplatePrint(template);
        } else {
            return null;
        }
    }


    /**
     * Only inserts the template row; its bind fields are not written here.
     */
    public void createUpdateItem(Template item) {
        insert(item);
    }
}
