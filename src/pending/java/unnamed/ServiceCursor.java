/*
 * Row-less MatrixCursor used to carry an IBinder in its extras. The constructor wraps the binder
 * in a ParcelBinder under the "servicechannel" key. getExtras returns that bundle, and getBinder
 * reads the wrapper back from any cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;

import com.qihoo360.mobilesafe.svcmanager.ParcelBinder;

public class ServiceCursor extends MatrixCursor {
	
	/**
	 * Single column name used by create().
	 */
	public static final String[] COLUMNS = {"s"};
	
	public Bundle bundle;
	
	public ServiceCursor(String[] columns, IBinder binder) {
		super(columns);
		bundle = new Bundle();
		bundle.putParcelable("servicechannel", new ParcelBinder(binder));
	}
	
	public static final IBinder getBinder(Cursor cur){
		Bundle extras = cur.getExtras();
		// The bundle needs the class loader that knows ParcelBinder before getParcelable can
		// rebuild that object.
		extras.setClassLoader(ParcelBinder.class.getClassLoader());
		ParcelBinder binder = (ParcelBinder) extras.getParcelable("servicechannel");
		return binder.a();
	}
	
	public static final ServiceCursor create(IBinder binder){
		return new ServiceCursor(COLUMNS, binder);
	}
	
	
	
	@Override
	/**
	 * return bundle data
	 */
	public Bundle getExtras() {
		return bundle;
	}
}
