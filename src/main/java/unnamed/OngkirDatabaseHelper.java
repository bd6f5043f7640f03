/*
 * Opens the ORMLite-managed SQLite database ongkoskirim.db at schema version 6 and exposes one DAO
 * per table as public fields. The constructor builds the DAOs, onCreate makes all five tables on a
 * fresh install, and onUpgrade migrates older files step by step. The upgrade replaces some DAO
 * fields as it rebuilds tables. A DAO creation failure in the constructor leaves that field null
 * and only prints a stack trace.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralviza.jne.entity.FavoriteOngkir;
import com.ralviza.jne.entity.FavoriteOngkir3temp;
import com.ralviza.jne.entity.OngkirLaporan;
import com.ralviza.jne.entity.OngkirLaporan3temp;
import com.ralviza.jne.entity.Widget;
import com.ralviza.jne.entity.Widget5temp;
import com.ralviza.jne.entity.ongkir.Resi;
import com.ralviza.jne.entity.ongkir.ResiHistory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OngkirDatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "ongkoskirim.db";
	/**
	 * Raising this number makes the open helper call onUpgrade with the stored version and this
	 * value, so a matching step must exist there.
	 */
	private static final int DATABASE_VERSION = 6;
	public Dao<OngkirLaporan, Integer> ongkirLaporanDao = null;
	public Dao<Resi, Integer> resiDao = null;
	public Dao<ResiHistory, Integer> resiHistoryDao = null;
	public Dao<FavoriteOngkir, Integer> favoriteOngkirDao = null;
	public Dao<Widget, Integer> widgetDao = null;
	Context context;

	public OngkirDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		try {
			// A SQLException stops at the failing line, so that DAO and every one created after it
			// stay null.
			favoriteOngkirDao = DaoManager.createDao(connectionSource, FavoriteOngkir.class);
			ongkirLaporanDao = DaoManager.createDao(connectionSource, OngkirLaporan.class);
			resiDao = DaoManager.createDao(connectionSource, Resi.class);
			resiHistoryDao = DaoManager.createDao(connectionSource, ResiHistory.class);
			widgetDao = DaoManager.createDao(connectionSource, Widget.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// createTableIfNotExists lets this run without error on a database that already holds
			// some of the tables.
			TableUtils.createTableIfNotExists(connectionSource, FavoriteOngkir.class);
			TableUtils.createTableIfNotExists(connectionSource, OngkirLaporan.class);
			TableUtils.createTableIfNotExists(connectionSource, Resi.class);
			TableUtils.createTableIfNotExists(connectionSource, ResiHistory.class);
			TableUtils.createTableIfNotExists(connectionSource, Widget.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Each step runs when the upgrade passes its version, so skipped versions are not lost.
		try {
			if (oldVersion <= 1 && newVersion >= 2) {
				TableUtils.createTableIfNotExists(connectionSource, Resi.class);
				TableUtils.createTableIfNotExists(connectionSource, ResiHistory.class);
				TableUtils.createTableIfNotExists(connectionSource, Widget.class);
			}
			if (oldVersion <= 2 && newVersion >= 3) {
				// The version 3 step reads all favorite and report rows through the 3temp entity
				// classes, converts them in memory with the new classes' copy constructors, and
				// writes them back after the tables are recreated.
				Dao<FavoriteOngkir3temp, Integer> oldFavoriteDao = DaoManager.createDao(connectionSource, FavoriteOngkir3temp.class);
				Dao<OngkirLaporan3temp, Integer> oldOngkirLaporanDao = DaoManager.createDao(connectionSource, OngkirLaporan3temp.class);

				List<FavoriteOngkir3temp> oldFavoriteOngkirs = oldFavoriteDao.queryForAll();
				List<FavoriteOngkir> newFavoriteOngkirs = new ArrayList<FavoriteOngkir>();
				for (FavoriteOngkir3temp favorite : oldFavoriteOngkirs){
					newFavoriteOngkirs.add(new FavoriteOngkir(favorite));
				}

				List<OngkirLaporan3temp> oldOngkirLaporans = oldOngkirLaporanDao.queryForAll();
				List<OngkirLaporan> newOngkirLaporans = new ArrayList<OngkirLaporan>();
				for (OngkirLaporan3temp ongkirLaporan : oldOngkirLaporans){
					newOngkirLaporans.add(new OngkirLaporan(ongkirLaporan));
				}

				//drop old tables and create new ones
				TableUtils.dropTable(connectionSource, FavoriteOngkir3temp.class, true);
				TableUtils.dropTable(connectionSource, OngkirLaporan3temp.class, true);
				// Between these drops and the inserts below, the old rows exist only in the two
				// in-memory lists. The true passed to dropTable above makes it ignore errors such
				// as a table that is already gone.
				TableUtils.createTableIfNotExists(connectionSource, FavoriteOngkir.class);
				TableUtils.createTableIfNotExists(connectionSource, OngkirLaporan.class);

				// The DAO fields are rebuilt after the tables are recreated, so the inserts below,
				// later steps and callers all use DAOs bound to the new tables.
				favoriteOngkirDao = DaoManager.createDao(connectionSource, FavoriteOngkir.class);
				ongkirLaporanDao = DaoManager.createDao(connectionSource, OngkirLaporan.class);

				for (FavoriteOngkir favoriteOngkir : newFavoriteOngkirs){
					favoriteOngkirDao.create(favoriteOngkir);
				}
				for (OngkirLaporan ongkirLaporan : newOngkirLaporans){
					ongkirLaporanDao.create(ongkirLaporan);
				}
			}
			if (oldVersion <= 3 && newVersion >= 4) {
				// Versions 4 and 5 each delete every favorite row one at a time, through whichever
				// favoriteOngkirDao the constructor or the version 3 step left in the field.
				List<FavoriteOngkir> favorites = favoriteOngkirDao.queryForAll();
				for (FavoriteOngkir favoriteOngkir : favorites){
					favoriteOngkirDao.delete(favoriteOngkir);
				}
			}
			if (oldVersion <= 4 && newVersion >= 5) {
				List<FavoriteOngkir> favorites = favoriteOngkirDao.queryForAll();
				for (FavoriteOngkir favoriteOngkir : favorites){
					favoriteOngkirDao.delete(favoriteOngkir);
				}
			}
		} catch (SQLException e) {
			// Thrown on, so the upgrade's transaction rolls back and the version is not bumped.
			throw new RuntimeException(e);
		}

		// This block sits outside the cumulative chain and runs whenever the target is 6, whatever
		// the old version. It drops the Widget5temp table, creates the Widget table if missing and
		// rebinds widgetDao. For example, an upgrade from 5 to 6 runs only this block.
		if(newVersion == 6){
			try {
				TableUtils.dropTable(connectionSource, Widget5temp.class, true);
				TableUtils.createTableIfNotExists(connectionSource, Widget.class);
				widgetDao = DaoManager.createDao(connectionSource, Widget.class);
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
