/*
 * Copies a ShareDialogFragment's argument bundle into its fields when the fragment calls ARouter
 * inject in onCreate. The bundle keys read here must match the ones callers put, as
 * UserCenterShareDialog does with key_share_raw_obj.
 */
package com.bralatec.lib_common.share.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.bean.share.ParcelableShareData;
import com.bralatec.lib_base.bean.share.SerializableShareData;

import java.io.Serializable;

public class ShareDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareDialogFragment substitute = (ShareDialogFragment)target;
    // getArguments() must be non-null by the time inject runs, or these reads throw.
    substitute.shareDataParcelable = (ParcelableShareData<?>)substitute.getArguments().getParcelable("key_share_parcelable");
    substitute.shareDataSerializable = (SerializableShareData<?>)substitute.getArguments().getParcelable("key_share_serializable");
    substitute.shareRawData = (Serializable)substitute.getArguments().getSerializable("key_share_raw_obj");
    // A missing boolean or string key falls back to the field's current value, so defaults
    // declared on the fragment survive.
    substitute.mShareDirectlyViaThird = substitute.getArguments().getBoolean("share_directly_via_third", substitute.mShareDirectlyViaThird);
    substitute.mShareDirectlyChannel = substitute.getArguments().getString("share_directly_third_channel", substitute.mShareDirectlyChannel);
  }
}
